package app.ui;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

import checks.RuntimeChecks;
import common.UnitValue;
import coroutineimpl.SuspendBlock;
import coroutines.TaskContinuation;
import functions.BinaryOperation;
import logging.AppLogger;
import results.ResultChecks;
import scopes.TaskScope;
import suspension.SuspendState;
import viewmodels.AdbViewModel;

/**
 * Coroutine body that rebuilds the activity's AdbManager and marks the view model as resumed. It
 * never suspends, so invokeSuspend finishes in one pass and returns unit.
 */
public final class AdbShellResumer extends SuspendBlock implements BinaryOperation {
    public final AdbShellActivity activity;

    public AdbShellResumer(AdbShellActivity adbShellActivity, TaskContinuation continuation) {
        super(2, continuation);
        this.activity = adbShellActivity;
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        // Each launch gets a fresh instance bound to the same activity, so no state carries over
        // between runs.
        return new AdbShellResumer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AdbShellResumer adbShellResumer = (AdbShellResumer) create((TaskScope) scope, (TaskContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        adbShellResumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final AdbShellActivity adbShellActivity = this.activity;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(result);
        try {
            AdbManager adbManager = new AdbManager(adbShellActivity.getApplicationContext(), adbShellActivity.adbCallback);
            // The manager is stored before the viewModel check, so it stays set even when that
            // check throws.
            adbShellActivity.adbManager = adbManager;
            AdbViewModel adbViewModel = adbShellActivity.viewModel;
            if (adbViewModel == null) {
                RuntimeChecks.throwUninitialized("viewModel");
                throw null;
            }
            adbViewModel.resumed = true;
            adbManager.sendCommands(" ");
        } catch (final Exception e) {
            AppLogger.getInstance().log("Failed to resume AdbShell Activity");
            AppLogger.getInstance().recordException(e);
            adbShellActivity.runOnUiThread(new androidx.appcompat.app.m0_2(adbShellActivity, 15, e));
        }
        return UnitValue.INSTANCE;
    }
}
