package purchases;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import activation.ActivationBilling;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The billing client's purchase listener: resumes the waiting launchBillingFlow with the flow's result (the
 * purchases themselves are read again by the owned-purchases query), and ends the connection on disconnect().
 */
public final class PurchaseHelper implements PurchasesUpdatedListener {
    public final ActivationBilling manager;
    /** The suspended launchBillingFlow, while a flow runs. */
    public Continuation pending;

    public PurchaseHelper(ActivationBilling manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Continuation waiting;
        synchronized (this) {
            waiting = pending;
            pending = null;
        }
        if (waiting != null) {
            waiting.resumeWith(billingResult);
        }
    }

    public final void disconnect() {
        synchronized (this) {
            pending = null;
        }
        BillingClientImpl client = manager.billingClient;
        if (client != null) {
            client.endConnection();
        }
    }
}
