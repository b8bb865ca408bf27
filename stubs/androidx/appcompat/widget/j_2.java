// Stand-in for the Play Billing timeout handlers that R8 placed in `androidx.appcompat.widget.j_2` (not served
// here): index 5 tells a consume listener, index 7 a purchases-query listener, that its task timed out.
package androidx.appcompat.widget;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.r_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.play_billing.i_2;

public final class j_2 implements Runnable {
    public final BillingClientImpl client;
    public final Object listener;
    public final int index;

    public j_2(BillingClientImpl client, Object listener, int index) {
        this.client = client;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 5:
                client.n.o(t4_2.L(24, 3, r_2.SERVICE_TIMEOUT));
                ((ConsumeResponseListener) listener).onConsumeResponse(r_2.SERVICE_TIMEOUT, null);
                return;
            case 7:
                client.n.o(t4_2.L(24, 9, r_2.SERVICE_TIMEOUT));
                ((PurchasesResponseListener) listener).onQueryPurchasesResponse(r_2.SERVICE_TIMEOUT, i_2.o);
                return;
            default:
                throw new IllegalArgumentException("Unknown billing timeout " + index);
        }
    }
}
