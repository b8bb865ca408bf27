package app.ui.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

/**
 * Holds the settings screen's widgets. Each one is assigned once by the constructor and never
 * replaced.
 */
public final class SettingsLayoutHolder
{
    public final CheckBox firstCheckBox;
    public final SwitchCompat firstSwitch;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final ProgressBar progressBar;
    public final TextView firstSeekLabel;
    public final SeekBar firstSeekBar;
    public final TextView secondSeekLabel;
    public final SeekBar secondSeekBar;
    public final LinearLayout firstSection;
    public final TextView firstSectionText;
    public final LinearLayout secondSection;
    public final TextView secondSectionText;
    public final CheckBox fourthCheckBox;
    public final CheckBox fifthCheckBox;
    /**
     * thirdSeekBar has no label field, unlike the other four seek bars.
     */
    public final SeekBar thirdSeekBar;
    public final LinearLayout thirdSection;
    public final TextView thirdSectionText;
    public final SwitchCompat secondSwitch;
    public final Button firstButton;
    public final TextView fourthSeekLabel;
    public final SeekBar fourthSeekBar;
    public final TextView fifthSeekLabel;
    public final SeekBar fifthSeekBar;
    /**
     * fourthSection and fifthSection have no text fields, unlike the first three sections.
     */
    public final LinearLayout fourthSection;
    public final LinearLayout fifthSection;
    public final Button secondButton;
    public final Button thirdButton;
    public final View divider;
    public final EditText firstInput;
    public final EditText secondInput;
    public final SwitchCompat thirdSwitch;
    public final CardView card;
    public final TextView cardText;

    /**
     * Takes 35 views in a fixed order. Runs of parameters share a type, such as the CheckBoxes and
     * the SeekBar and label pairs. Two swapped arguments therefore still compile and wire the
     * wrong widget.
     */
    public SettingsLayoutHolder(final LinearLayout rootLayout, final CheckBox firstCheckBox, final SwitchCompat firstSwitch, final CheckBox secondCheckBox, final CheckBox thirdCheckBox, final ProgressBar progressBar, final TextView firstSeekLabel, final SeekBar firstSeekBar, final TextView secondSeekLabel, final SeekBar secondSeekBar, final LinearLayout firstSection, final TextView firstSectionText, final LinearLayout secondSection, final TextView secondSectionText, final CheckBox fourthCheckBox, final CheckBox fifthCheckBox, final SeekBar thirdSeekBar, final LinearLayout thirdSection, final TextView thirdSectionText, final SwitchCompat secondSwitch, final Button firstButton, final TextView fourthSeekLabel, final SeekBar fourthSeekBar, final TextView fifthSeekLabel, final SeekBar fifthSeekBar, final LinearLayout fourthSection, final LinearLayout fifthSection, final Button secondButton, final Button thirdButton, final View divider, final EditText firstInput, final EditText secondInput, final SwitchCompat thirdSwitch, final CardView card, final TextView cardText) {
        this.firstCheckBox = firstCheckBox;
        this.firstSwitch = firstSwitch;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.progressBar = progressBar;
        this.firstSeekLabel = firstSeekLabel;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekLabel = secondSeekLabel;
        this.secondSeekBar = secondSeekBar;
        this.firstSection = firstSection;
        this.firstSectionText = firstSectionText;
        this.secondSection = secondSection;
        this.secondSectionText = secondSectionText;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.thirdSeekBar = thirdSeekBar;
        this.thirdSection = thirdSection;
        this.thirdSectionText = thirdSectionText;
        this.secondSwitch = secondSwitch;
        this.firstButton = firstButton;
        this.fourthSeekLabel = fourthSeekLabel;
        this.fourthSeekBar = fourthSeekBar;
        this.fifthSeekLabel = fifthSeekLabel;
        this.fifthSeekBar = fifthSeekBar;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.divider = divider;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdSwitch = thirdSwitch;
        this.card = card;
        this.cardText = cardText;
    }
}
