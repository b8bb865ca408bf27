/*
 * Lets the suspending ActivationBilling.launchBillingFlow resume: each time the coroutine
 * machinery calls invokeSuspend with the awaited outcome, that outcome is stored and
 * launchBillingFlow is re-entered with this same continuation.
 */
package activation;

import com.google.android.gms.internal.measurement.m4_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingManagerContinuation extends ContinuationImpl {
    public final ActivationBilling outerManager;

    public Object lastResult;
    public int label;
    public ActivationBilling billingManager;
    public m4_2 result;

    public BillingManagerContinuation(ActivationBilling outerManager, Continuation d) {
        super(d);
        this.outerManager = outerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Sets the top bit of label before re-entry, which marks this frame as one being resumed
        // rather than freshly started.
        this.label |= Integer.MIN_VALUE;
        return outerManager.launchBillingFlow(null, this);
    }
}
