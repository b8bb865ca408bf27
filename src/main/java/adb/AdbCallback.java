package adb;

import app.reflect.ObjectHolder;

import kotlin.coroutines.Continuation;

import projekt.auto.mcu.adb.AdbManager;

/**
 * Shell output of Welcome's ADB check: the first answer to `whoami` shows that the shell works.
 * It resumes the check with true, once only, and disconnects the manager in the holder.
 */
public final class AdbCallback implements AdbManager.ShellObserver {
    public final ObjectHolder<AdbManager> holder;
    public final Continuation<? super Boolean> cont;
    public boolean resumed;

    public AdbCallback(ObjectHolder<AdbManager> holder, Continuation<? super Boolean> cont) {
        this.holder = holder;
        this.cont = cont;
    }

    @Override
    public final void updateShell(String output) {
        synchronized (this) {
            if (resumed || output == null || output.trim().isEmpty()) {
                return;
            }
            resumed = true;
        }
        // Kotlin's Result is an inline class: a success is passed as the plain value.
        cont.resumeWith(Boolean.TRUE);
        AdbManager manager = holder.value;
        if (manager != null) {
            manager.disconnect();
            return;
        }
        // The answer came while sendCommands still ran, before the check stored the manager in the
        // holder: disconnect it once it is stored.
        Thread closer = new Thread(() -> {
            for (int i = 0; i < 500 && holder.value == null; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (holder.value != null) {
                holder.value.disconnect();
            }
        }, "AdbCallback-disconnect");
        closer.setDaemon(true);
        closer.start();
    }
}
