/*
 * Runs the resume step of an AdbShellActivity as a two-argument coroutine block. invoke builds a
 * fresh instance through create and runs invokeSuspend on it directly; that body has no suspension
 * point, so the whole step completes within the call. The body builds an AdbManager, stores it on
 * the activity, flags the view model as resumed and sends one command. Any Exception along the way
 * is logged and reported on the UI thread.
 */
package app.ui;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import logging.AppLogger;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import viewmodels.AdbViewModel;

public final class AdbShellResumer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdbShellActivity activity;

    public AdbShellResumer(AdbShellActivity adbShellActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = adbShellActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdbShellResumer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AdbShellResumer adbShellResumer = (AdbShellResumer) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped, so callers always get Unit.
        adbShellResumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final AdbShellActivity adbShellActivity = this.activity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            AdbManager adbManager = new AdbManager(adbShellActivity.getApplicationContext(), adbShellActivity.adbCallback);
            // The manager is stored before the view model check, so the activity keeps it even if
            // that check throws.
            adbShellActivity.adbManager = adbManager;
            AdbViewModel adbViewModel = adbShellActivity.viewModel;
            if (adbViewModel == null) {
                // The UninitializedPropertyAccessException thrown here is a RuntimeException, so
                // the catch below logs it instead of letting it escape.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            adbViewModel.resumed = true;
            adbManager.sendCommands(" ");
        } catch (final Exception e) {
            AppLogger.getInstance().log("Failed to resume AdbShell Activity");
            AppLogger.getInstance().recordException(e);
            adbShellActivity.runOnUiThread(new UiUpdateRunnable(adbShellActivity, 15, e));
        }
        return Unit.INSTANCE;
    }
}
