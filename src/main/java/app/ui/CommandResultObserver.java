/*
 * Routes the result of a shell command to one of two owners, chosen by the kind given at
 * construction. For kind 0 the owner is MainMenu and the exact command text picks the reaction:
 * the service-start command notifies the menu, and the service query scans the output for the
 * service component and posts one of two MainMenuRunnable variants on the menu's handler. Any
 * other kind treats the owner as an AdbShell and passes the result on to that shell's own
 * resultObserver.
 */
package app.ui;

import android.os.Handler;

import projekt.auto.mcu.adb.AdbManager;

import shell.AdbShell;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.MainMenu;

public final class CommandResultObserver implements AdbManager.ShellResultObserver {
  public final int kind;

  public final Object owner;

  public CommandResultObserver(int kind, Object owner) {
    super();
    this.kind = kind;
    this.owner = owner;
  }

  @Override
    public final void updateResult(String command, String[] result, boolean isSuccessful) {
        // Every kind except 0 lands here, so the owner passed with such a kind must be an AdbShell
        // or the cast throws ClassCastException.
        switch (this.kind) {
            default:
                AdbShell shell = (AdbShell)this.owner;
                Intrinsics.checkNotNullParameter(shell, "this$0");
                Intrinsics.checkNotNull((Object)command);
                Intrinsics.checkNotNull((Object)result);
                AdbManager.ShellResultObserver observer = shell.resultObserver;
                // When the shell has no observer set, the result is dropped without error.
                if (observer != null) {
                    observer.updateResult(command, result, isSuccessful);
                    break;
                }
                break;
            case 0:
                MainMenu mainMenu = (MainMenu)this.owner;
                Intrinsics.checkNotNullParameter(mainMenu, "this$0");
                // Commands are matched by exact string, so for kind 0 any command other than these
                // two is ignored.
                if (Intrinsics.areEqual(command, "am startservice --user 0 tech.snaggle.ksw_toolkit.wits.service/tech.snaggle.ksw_toolkit.core.service.CoreService")) {
                    mainMenu.onServiceStartCommandDone();
                } else if (Intrinsics.areEqual(command, "dumpsys activity services tech.snaggle.ksw_toolkit.wits.service | grep \"ServiceRecord\" | awk '{print $4}' | sed 's/.$//'")) {
                    Handler handler = mainMenu.handler;
                    // The service is running when one output line names its component
                    boolean running = false;
                    // A failed command or a null result counts as the service not running.
                    if (isSuccessful && result != null) {
                        for (String line : result) {
                            if (Intrinsics.areEqual(line, "tech.snaggle.ksw_toolkit.wits.service/tech.snaggle.ksw_toolkit.core.service.CoreService")) {
                                running = true;
                                break;
                            }
                        }
                    }
                    // Variant 0 is posted when the component was found and variant 1 otherwise;
                    // posting runs the follow-up later on the handler's looper rather than inside
                    // this callback.
                    handler.post(running ? new MainMenuRunnable(mainMenu, 0) : new MainMenuRunnable(mainMenu, 1));
                    break;
                }
        }
    }

}
