package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

public final class AdbInterruptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdbShellActivity activity;

    public AdbInterruptCoroutine(AdbShellActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        AdbInterruptCoroutine coroutine = new AdbInterruptCoroutine(this.activity, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdbInterruptCoroutine coroutine = (AdbInterruptCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdbManager manager = this.activity.adbManager;
        if (manager != null) {
            // Sends Ctrl+C to interrupt the running shell command.
            manager.sendCommands("\u0003", " ");
        }
        return Unit.INSTANCE;
    }
}
