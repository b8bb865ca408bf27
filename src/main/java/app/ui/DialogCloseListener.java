package app.ui;

import android.content.DialogInterface;

import tech.snaggle.ksw_toolkit.Welcome;

/** The close button of Welcome's "not supported" dialog: closes Welcome. */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final Welcome welcome;

    public DialogCloseListener(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        welcome.finish();
    }
}
