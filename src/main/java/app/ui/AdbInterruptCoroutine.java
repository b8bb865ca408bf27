package app.ui;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

public final class AdbInterruptCoroutine extends w5.g_2 implements c6.p {
    public final AdbShellActivity activity;

    public AdbInterruptCoroutine(AdbShellActivity activity, u5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override 
    public final u5.d_2 a(Object obj, u5.d_2 continuation) {
        AdbInterruptCoroutine coroutine = new AdbInterruptCoroutine(this.activity, continuation);
        return coroutine;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        AdbInterruptCoroutine coroutine = (AdbInterruptCoroutine) a((l6.v_2) obj, (u5.d_2) obj2);
        s5.h_2 unit = s5.h_2.a;
        coroutine.q(unit);
        return unit;
    }

    @Override 
    public final Object q(Object result) {
        v5.a_2 suspended = v5.a_2.COROUTINE_SUSPENDED;
        l2.g_2.v(result);
        AdbManager manager = this.activity.adbManager;
        if (manager != null) {
            // Sends Ctrl+C to interrupt the running shell command.
            manager.sendCommands("\u0003", " ");
        }
        return s5.h_2.a;
    }
}
