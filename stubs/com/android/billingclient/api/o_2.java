// Stand-in for Play Billing's internal task `o_2` (not served here): the work of consumeAsync (index 1) and
// queryPurchasesAsync (index 2), run by BillingClientImpl.F on its worker thread; the answer reaches the
// listener on the client's handler.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class o_2 implements Callable<Object> {
    public final BillingClientImpl client;
    public final Object param;
    public final Object listener;
    public final int index;

    public o_2(BillingClientImpl client, Object param, Object listener, int index) {
        this.client = client;
        this.param = param;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 1: {
                // Consume the purchase whose token the parameters hold.
                String token = ((a_2) param).b;
                BillingResult result = BillingClientImpl.consume(token) ? r_2.OK : r_2.ITEM_NOT_OWNED;
                ConsumeResponseListener consumeListener = (ConsumeResponseListener) listener;
                client.B().post(() -> consumeListener.onConsumeResponse(result, token));
                return null;
            }
            case 2: {
                // Query the owned purchases of the product type; only "inapp" products exist here.
                List<Purchase> purchases = "inapp".equals(param)
                        ? BillingClientImpl.ownedPurchases() : Collections.<Purchase>emptyList();
                PurchasesResponseListener queryListener = (PurchasesResponseListener) listener;
                client.B().post(() -> queryListener.onQueryPurchasesResponse(r_2.OK, purchases));
                return null;
            }
            default:
                throw new IllegalArgumentException("Unknown billing task " + index);
        }
    }
}
