/*
 * One click listener class serves the shell screen's buttons. Code 0 closes the activity, code 1
 * sends the typed command on the IO dispatcher and clears the field, and any other code starts
 * AdbShellCoroutine on the IO dispatcher.
 */
package app.ui;

import android.view.View;

import tech.snaggle.ksw_toolkit.AdbShellActivity;

import coroutine.IoUtils;
import kotlinx.coroutines.Dispatchers;

public final class ShellClickListener implements android.view.View.OnClickListener {
  public final int action;

  public final AdbShellActivity activity;

  public ShellClickListener(AdbShellActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    switch (action) {
      case 0:
        activity.finish();
        break;
      case 1:
        IoUtils.run(Dispatchers.getIO(), new SendCommandsCoroutine(activity, null));
        // Clearing after the coroutine is built is safe because its constructor has already copied
        // the text.
        activity.binding.shellCommand.getText().clear();
        break;
      default:
        IoUtils.run(Dispatchers.getIO(), new AdbShellCoroutine(activity, null));
        break;
    }
  }
}
