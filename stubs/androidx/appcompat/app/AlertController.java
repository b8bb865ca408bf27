// Stand-in for AndroidX AppCompat's AlertController: only its AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    private AlertController() {
    }

    /** Settings an AlertDialog.Builder applies when it builds the dialog (its field P). */
    public static class AlertParams {
        /** Icon resource id, 0 for none. */
        public int mIconId;
        /** Positive button text, null for no positive button. */
        public CharSequence mPositiveButtonText;
        /** Positive button listener (may be null: the button then only closes the dialog). */
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Layout resource inflated as the dialog's custom view, 0 for none (mView wins when set). */
        public int mViewLayoutResId;
        /** Custom view, null for none. */
        public View mView;
    }
}
