package app.ui.layouts;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

/** Views of the ADB shell screen: d is the command field, output the shell's text in its scroller. */
public final class AdbShellBinding {
    public final EditText d;
    public final ScrollView outputScroll;
    public final TextView output;

    public AdbShellBinding(EditText d, ScrollView outputScroll, TextView output) {
        this.d = d;
        this.outputScroll = outputScroll;
        this.output = output;
    }
}
