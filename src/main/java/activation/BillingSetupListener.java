/*
 * Handles the outcome of a billing client connection attempt for ActivationBilling. A code of 0
 * starts BillingConnectedCoroutine on the main dispatcher, codes 3 and 12 each show their own
 * message, and a dropped connection shows a third message.
 */
package activation;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import tech.snaggle.ksw_toolkit.R;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import coroutine.IoUtils;

public final class BillingSetupListener implements BillingClientStateListener {
    public final ActivationBilling manager;

    public BillingSetupListener(ActivationBilling manager) {
        super();

        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any code other than 0, 3 or 12 falls through with no action and no message.
        switch (billingResult.b) {
            case 0:
                IoUtils.run(Dispatchers.getMain(), new BillingConnectedCoroutine(manager, null));
                break;
            case 3:
                manager.showMessage(R.string.google_play_services_is_unavailable_right_now);
                break;
            case 12:
                manager.showMessage(R.string.unable_to_connect_to_google_play_services_right_now);
                break;
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        manager.showMessage(R.string.lost_connection_to_google_play_services);
    }
}
