package app.ui.layouts;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

/** Views of the ADB shell screen: the command field, and the shell's output in its scroller. */
public final class AdbShellBinding {
    public final EditText shellCommand;
    public final ScrollView outputScroll;
    public final TextView output;

    public AdbShellBinding(EditText shellCommand, ScrollView outputScroll, TextView output) {
        this.shellCommand = shellCommand;
        this.outputScroll = outputScroll;
        this.output = output;
    }
}
