// Stand-in for AndroidX AppCompat's AlertDialog and its Builder (the Builder is also named
// androidx.appcompat.app.i_2 by the files): built on android.app.AlertDialog. The Builder keeps the
// standard setters and the obfuscated ones the files call (c, d, f, g, h, i, j; field l).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /** Icon id, positive button and custom view; applied by create(). */
        public final AlertController.AlertParams l = new AlertController.AlertParams();

        private final Context context;
        private final int themeResId;
        private CharSequence title;
        private CharSequence message;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setView(View view) {
            l.q = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            l.h = text;
            l.i = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /** setTitle(CharSequence). */
        public Builder i(CharSequence title) {
            return setTitle(title);
        }

        /** setTitle(int). */
        public Builder h(int titleId) {
            return setTitle(titleId);
        }

        /** setMessage(int). */
        public Builder c(int messageId) {
            return setMessage(messageId);
        }

        /** setMessage(CharSequence). */
        public Builder d(CharSequence message) {
            return setMessage(message);
        }

        /** setPositiveButton(CharSequence, listener). */
        public Builder f(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        /** setOnDismissListener. */
        public Builder g(DialogInterface.OnDismissListener listener) {
            return setOnDismissListener(listener);
        }

        /** show(). */
        public AlertDialog j() {
            return show();
        }

        /** Builds the dialog from everything set so far (field l included). */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (l.c != 0) {
                dialog.setIcon(l.c);
            }
            if (l.q != null) {
                dialog.setView(l.q);
            } else if (l.p != 0) {
                dialog.setView(LayoutInflater.from(dialog.getContext()).inflate(l.p, null));
            }
            if (l.h != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, l.h, l.i);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
