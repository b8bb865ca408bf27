/*
 * Coroutine body that disconnects the ADB manager held by an AdbShellActivity. create builds a
 * fresh instance bound to the same activity for each run, and invoke runs the body at once without
 * suspending. When the activity has no manager, nothing is disconnected.
 */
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

public final class AdbDisconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdbShellActivity activity;

    public AdbDisconnectCoroutine(AdbShellActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        AdbDisconnectCoroutine coroutine = new AdbDisconnectCoroutine(this.activity, continuation);
        return coroutine;
    }
    @Override
    public final Object invoke(
            Object any,
            Object invoke) {
        // Returns whatever invokeSuspend produces: Unit after a disconnect, or null when the
        // activity's adbManager is null.
        return ((AdbDisconnectCoroutine)
                create((CoroutineScope) any, (Continuation) invoke)).invokeSuspend(Unit.INSTANCE);
    }
    @Override 
    public final Object invokeSuspend(Object result) {
        Unit outcome;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        AdbManager manager = this.activity.adbManager;
        if (manager != null) {
            manager.disconnect();
            outcome = Unit.INSTANCE;
        } else {
            outcome = null;
        }
        return outcome;
    }
}
