package activation;

import functions.BinaryOperation;

import coroutines.Continuation;

import scope.CoroutineScope;

import core.Unit;

import results.Checks;

import suspension.CoroutineSingletons;

import continuations.ContinuationImpl;

/**
 * Coroutine body that disconnects the manager's purchase listener in one step and returns Unit; it
 * never suspends.
 */
public final class DisconnectBillingClient extends ContinuationImpl implements BinaryOperation {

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
        return ((DisconnectBillingClient) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);

        // purchaseListener must already be set; a null field throws NullPointerException here.
        manager.purchaseListener.disconnect();

        return Unit.INSTANCE;
    }
}
