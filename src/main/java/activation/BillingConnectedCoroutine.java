/*
 * Coroutine that runs a single purchase flow. Its first step calls
 * ActivationBilling.launchBillingFlow with an m4_2 built from "inapp" and with itself as the
 * continuation. A resume after the flow ends only checks for failure, and the coroutine then
 * completes with Unit.
 */
package activation;

import com.google.android.gms.internal.measurement.m4_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched on the main dispatcher once billing setup succeeds: it runs the manager's
 * launchBillingFlow for the in-app product and returns Unit when the flow has ended.
 */
public final class BillingConnectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivationBilling manager;
    /**
     * Step of the state machine: 0 before the first run, 1 once launchBillingFlow has been called.
     * Any other value throws.
     */
    public int label;

    public BillingConnectedCoroutine(ActivationBilling manager, Continuation d) {
        super(2, d);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance that carries only the manager. The scope argument is
        // not kept.
        return new BillingConnectedCoroutine(manager, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BillingConnectedCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set to 1 before the call, so a later resume takes case 1 instead of
                // starting a second flow.
                label = 1;
                Object flowResult = manager.launchBillingFlow(new m4_2("inapp"), this);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller waits. Any other value
                // means the flow ended at once.
                if (flowResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return flowResult;
                }
                break;
            case 1:
                // Reached when launchBillingFlow resumes this coroutine. Its value is unused; only
                // a failure is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
