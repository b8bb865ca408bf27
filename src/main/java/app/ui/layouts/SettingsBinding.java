/*
 * Plain holder for the settings screen's views: a root layout, a progress view, seven switches and
 * six buttons. The constructor stores each one once, and none is replaced.
 */
package app.ui.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/** Holds the views of the settings layout. */
public final class SettingsBinding {
    public final LinearLayout rootLayout;
    /**
     * progressView is typed as plain View, so without a cast callers can use only View methods
     * such as setVisibility.
     */
    public final View progressView;
    /**
     * The switches are androidx SwitchCompat widgets, so their state is read and set through
     * isChecked and setChecked.
     */
    public final SwitchCompat startAtBootSwitch;
    public final SwitchCompat logMcuEventsSwitch;
    public final SwitchCompat crashLogSwitch;
    public final SwitchCompat modeKeySwitch;
    public final SwitchCompat mapKeySwitch;
    public final SwitchCompat phoneKeySwitch;
    public final SwitchCompat backlightAutoSwitch;
    public final Button resetButton;
    public final Button rebootButton;
    public final Button shareButton;
    public final Button exportButton;
    public final Button importButton;
    public final Button closeButton;

    /**
     * The fifteen arguments are stored in order without checks. The seven SwitchCompat and six
     * Button parameters share types, so swapping two of them compiles and leaves a view under the
     * wrong name.
     */
    public SettingsBinding(LinearLayout rootLayout, View progressView, SwitchCompat startAtBootSwitch, SwitchCompat logMcuEventsSwitch, SwitchCompat crashLogSwitch, SwitchCompat modeKeySwitch, SwitchCompat mapKeySwitch, SwitchCompat phoneKeySwitch, SwitchCompat backlightAutoSwitch, Button resetButton, Button rebootButton, Button shareButton, Button exportButton, Button importButton, Button closeButton) {
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.startAtBootSwitch = startAtBootSwitch;
        this.logMcuEventsSwitch = logMcuEventsSwitch;
        this.crashLogSwitch = crashLogSwitch;
        this.modeKeySwitch = modeKeySwitch;
        this.mapKeySwitch = mapKeySwitch;
        this.phoneKeySwitch = phoneKeySwitch;
        this.backlightAutoSwitch = backlightAutoSwitch;
        this.resetButton = resetButton;
        this.rebootButton = rebootButton;
        this.shareButton = shareButton;
        this.exportButton = exportButton;
        this.importButton = importButton;
        this.closeButton = closeButton;
    }
}
