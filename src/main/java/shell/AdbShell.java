package shell;

import android.content.Context;

import java.io.Closeable;

import app.ui.CommandResultObserver;

import projekt.auto.mcu.adb.AdbManager;

/**
 * An ADB shell whose command results go to resultObserver (none: dropped). The manager reports to
 * a CommandResultObserver of kind 1, which forwards to resultObserver.
 */
public final class AdbShell implements Closeable {
    public final AdbManager manager;
    public AdbManager.ShellResultObserver resultObserver;

    /** Throws an unchecked exception when the shell cannot start. */
    public AdbShell(Context context) {
        // No ShellObserver: only each command's result counts.
        this.manager = new AdbManager(context, null, new CommandResultObserver(1, this));
    }

    public void sendCommands(String... commands) {
        manager.sendCommands(commands);
    }

    @Override
    public void close() {
        manager.close();
    }
}
