package activation;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.measurement.m4_2;

import app.ui.MainMenuAction;

import coroutine.IoUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import purchases.PurchaseHelper;

import tech.snaggle.ksw_toolkit.MainMenu;

/**
 * Activation through Play Billing, started from the main menu's activation dialog (LicensesDialogClickListener 0).
 * Once setup succeeds (BillingSetupListener), BillingConnectedCoroutine runs launchBillingFlow: the purchase
 * flow is started and its end is awaited through the purchase listener. A bought or already owned product is
 * then looked up with InAppPurchaseSetupListener; a paid purchase is consumed and runs the action
 * (MainMenuAction 0). A flow that ends without a purchase disconnects the client and unlocks nothing.
 */
public final class ActivationBilling {
    private static final String TAG = "ActivationBilling";

    public final Context context;
    public final MainMenu menu;
    public final MainMenuAction action;
    /** Hears the end of the purchase flow; handed to the billing client. */
    public final PurchaseHelper helper;
    /** The listener whose disconnect() ends the billing connection (DisconnectBillingClient). */
    public PurchaseHelper purchaseListener;
    /** Set by LicensesDialogClickListener before setup starts. */
    public BillingClientImpl billingClient;

    public ActivationBilling(Context context, MainMenu menu, MainMenuAction action) {
        this.context = context;
        this.menu = menu;
        this.action = action;
        this.helper = new PurchaseHelper(this);
        this.purchaseListener = helper;
    }

    /** Shows a billing message; callers may be on any thread. */
    public final void showMessage(int resId) {
        menu.runOnUiThread(() -> Toast.makeText(context, resId, Toast.LENGTH_LONG).show());
    }

    /**
     * Suspend function: starts the purchase flow with params and waits until the purchase listener hears how
     * it ended (BillingManagerContinuation keeps this and params while it waits). Returns Unit.
     */
    public final Object launchBillingFlow(m4_2 params, Continuation completion) {
        BillingManagerContinuation continuation;
        if (completion instanceof BillingManagerContinuation
                && (((BillingManagerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (BillingManagerContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new BillingManagerContinuation(this, completion);
        }
        Object outcome = continuation.lastResult;
        ActivationBilling billing;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                BillingClientImpl client = billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                continuation.billingManager = this;
                continuation.result = params;
                continuation.label = 1;
                // The helper resumes this call, through the coroutine's dispatcher, with the flow's result.
                helper.pending = IntrinsicsKt.intercepted(continuation);
                BillingResult launched = client.launchBillingFlow(menu, params);
                if (launched.b == 0) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                // The flow did not start: nothing will resume the call, so its result is the outcome.
                helper.pending = null;
                outcome = launched;
                billing = this;
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                billing = continuation.billingManager;
                params = continuation.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }

        BillingResult result = (BillingResult) outcome;
        Log.i(TAG, "Purchase flow for " + params.a + " ended with " + result.b);
        if (result.b == 0 || result.b == 7) {
            // Bought now (0) or earlier (7): the owned purchases decide; only a paid one unlocks.
            billing.billingClient.A(new InAppPurchaseSetupListener(billing, billing.action));
        } else {
            // No purchase: the connection is ended and nothing is unlocked.
            IoUtils.run(Dispatchers.getIO(), new DisconnectBillingClient(billing, null));
        }
        return Unit.INSTANCE;
    }
}
