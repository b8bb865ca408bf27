/*
 * Forwards each chunk of ADB shell output to the shell activity, wrapping it in a UiUpdateRunnable
 * with action code 14 so the screen update happens on the UI thread.
 */
package app.ui;

import projekt.auto.mcu.adb.AdbManager;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

public final class AdbShellObserver implements AdbManager.ShellObserver {
  public final AdbShellActivity activity;

  public AdbShellObserver(AdbShellActivity activity) {
    this.activity = activity;
  }

  @Override public void updateShell(String output) {
    activity.runOnUiThread(new UiUpdateRunnable(activity, 14, output));
  }
}
