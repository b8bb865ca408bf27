/*
 * Disconnects ActivationBilling's purchaseListener as a coroutine body. It never suspends and
 * returns Unit as soon as the call completes.
 */
package activation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DisconnectBillingClient extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivationBilling manager;

    public DisconnectBillingClient(ActivationBilling manager, Continuation d) {
        super(2, d);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation completion) {
        return new DisconnectBillingClient(manager, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the given completion and runs it with Unit, so each
        // invocation performs exactly one disconnect.
        return ((DisconnectBillingClient) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any disconnect is attempted.
        ResultKt.throwOnFailure(obj);

        manager.purchaseListener.disconnect();

        return Unit.INSTANCE;
    }
}
