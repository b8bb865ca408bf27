/*
 * Coroutine body that replaces the activity's AdbManager. The old manager is disconnected, and a
 * new one wired to the activity's adbCallback is stored and sent a single space. A failure to
 * build or send is posted to the UI thread as UiUpdateRunnable action 15.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

/**
 * Coroutine body that starts a new shell for the activity: the open one is ended first, so only
 * one runs. A shell that cannot start is shown as the error.
 */
public final class AdbShellCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdbShellActivity activity;

    public AdbShellCoroutine(AdbShellActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new AdbShellCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((AdbShellCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // There is no suspension point, so the body runs straight through in one call once a
        // passed-in failure is rethrown.
        ResultKt.throwOnFailure(obj);
        AdbManager old = activity.adbManager;
        if (old != null) {
            old.disconnect();
        }
        try {
            AdbManager adbManager = new AdbManager(activity.getApplicationContext(), activity.adbCallback);
            // The manager is stored before sendCommands, so the next run disconnects it even if
            // sending throws.
            activity.adbManager = adbManager;
            activity.viewModel.resumed = true;
            adbManager.sendCommands(" ");
        } catch (Exception e) {
            // Exceptions do not fail the coroutine. Their message is appended to the output view
            // on the UI thread.
            activity.runOnUiThread(new UiUpdateRunnable(activity, 15, e));
        }
        return Unit.INSTANCE;
    }
}
