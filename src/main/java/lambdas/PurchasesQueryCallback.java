package lambdas;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import activation.ActivationBilling;
import activation.ConsumePurchase;

import coroutine.IoUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

/* Purchases-query answers; index 4: the owned in-app purchases of the activation. */
public final class PurchasesQueryCallback implements PurchasesResponseListener {
    // "purchaseState" of a paid purchase record; pending or other states unlock nothing.
    private static final int PURCHASED = 0;

    public final ActivationBilling manager;
    public final int index;
    public final Function0 callback;

    public PurchasesQueryCallback(ActivationBilling manager, int index, Function0 callback) {
        this.manager = manager;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        switch (index) {
            case 4:
                // A failed query unlocks nothing.
                if (billingResult.b != 0) {
                    return;
                }
                boolean paid = false;
                for (Purchase purchase : purchases) {
                    if (purchase.c.optInt("purchaseState", -1) != PURCHASED) {
                        continue;
                    }
                    // Each paid purchase is consumed; the consume outcome reaches only its ConsumeCallback.
                    IoUtils.run(Dispatchers.getIO(), new ConsumePurchase(manager, purchase, null));
                    paid = true;
                }
                if (paid) {
                    manager.menu.runOnUiThread(callback::invoke);
                }
                return;
            default:
                return;
        }
    }
}
