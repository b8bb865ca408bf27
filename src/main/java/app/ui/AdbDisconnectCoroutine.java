package app.ui;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

public final class AdbDisconnectCoroutine extends w5.g_2 implements c6.p {
    public final AdbShellActivity activity;

    public AdbDisconnectCoroutine(AdbShellActivity activity, u5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override 
    public final u5.d_2 a(Object obj, u5.d_2 continuation) {
        AdbDisconnectCoroutine coroutine = new AdbDisconnectCoroutine(this.activity, continuation);
        return coroutine;
    }
    @Override
    public final Object h(
            Object any,
            Object invoke) {
        // Builds a fresh copy bound to the given continuation and runs it at once with unit.
        return ((AdbDisconnectCoroutine)
                a((l6.v_2) any, (u5.d_2) invoke)).q(s5.h_2.a);
    }
    @Override 
    public final Object q(Object result) {
        s5.h_2 outcome;
        v5.a_2 suspended = v5.a_2.COROUTINE_SUSPENDED;
        l2.g_2.v(result);
        AdbManager manager = this.activity.adbManager;
        // With no AdbManager there is nothing to close, and the result is null instead of unit.
        if (manager != null) {
            manager.disconnect();
            outcome = s5.h_2.a;
        } else {
            outcome = null;
        }
        return outcome;
    }
}
