// Stand-in for AndroidX AppCompat's AlertController: only its AlertParams, under the field names the files use.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    private AlertController() {
    }

    /** Settings an AlertDialog.Builder applies when it builds the dialog (its field l). */
    public static class AlertParams {
        /** Icon resource id, 0 for none. */
        public int c;
        /** Positive button text, null for no positive button. */
        public CharSequence h;
        /** Positive button listener (may be null: the button then only closes the dialog). */
        public DialogInterface.OnClickListener i;
        /** Layout resource inflated as the dialog's custom view, 0 for none (q wins when set). */
        public int p;
        /** Custom view, null for none. */
        public View q;
    }
}
