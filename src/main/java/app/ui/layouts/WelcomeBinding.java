package app.ui.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the welcome layout: the loading part shown during the ADB check, and the error part. */
public final class WelcomeBinding {
    public final LinearLayout root;
    public final View loadingLayout;
    public final View errorLayout;
    public final TextView errorText;

    public WelcomeBinding(LinearLayout root, View loadingLayout, View errorLayout, TextView errorText) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
    }
}
