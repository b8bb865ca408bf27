package app.ui;

import android.content.DialogInterface;

/**
 * Holds no state, so one instance can serve any dialog.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The button only closes the dialog.
  }
}
