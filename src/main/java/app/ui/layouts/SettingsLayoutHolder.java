/*
 * Keeps the views of a settings screen in final fields, filled once by a single constructor that
 * takes them in a fixed order. The screen holds five check boxes, three switches, five seek bars
 * (four with labels), five section layouts, three buttons, a divider, two text inputs, a loading
 * bar and a card with text. Because each parameter is typed, passing the wrong kind of view fails
 * to compile, but two views of the same type given in swapped order would go unnoticed.
 */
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

public final class SettingsLayoutHolder
{
    /**
     * In argument order, the five check boxes fill autoThemeByHeadlight, autoThemeByTime,
     * autoThemeZLink, autoTimes and gradualAdjustment, with the first switch landing between the
     * first two.
     */
    public final CheckBox autoThemeByHeadlight;
    /**
     * The three switches fill autoTheme, headlightBased and timeBased, from firstSwitch,
     * secondSwitch and thirdSwitch.
     */
    public final SwitchCompat autoTheme;
    public final CheckBox autoThemeByTime;
    public final CheckBox autoThemeZLink;
    public final ProgressBar loadingBar;
    /**
     * Seek labels map by position: firstSeekLabel to volumeLabel, secondSeekLabel to titleText,
     * fourthSeekLabel to sliderValueLabel and fifthSeekLabel to sliderLabel.
     */
    public final TextView volumeLabel;
    public final SeekBar firstSeekBar;
    public final TextView titleText;
    public final SeekBar secondSeekBar;
    public final LinearLayout firstSection;
    public final TextView firstSectionText;
    public final LinearLayout secondSection;
    public final TextView secondSectionText;
    public final CheckBox autoTimes;
    public final CheckBox gradualAdjustment;
    /**
     * The third seek bar is the only one passed without a label.
     */
    public final SeekBar thirdSeekBar;
    public final LinearLayout sectionThree;
    public final TextView sectionThreeLabel;
    public final SwitchCompat headlightBased;
    public final Button firstButton;
    public final TextView sliderValueLabel;
    public final SeekBar fourthSeekBar;
    public final TextView sliderLabel;
    public final SeekBar fifthSeekBar;
    /**
     * soundCheckBox (the sunrise/sunset section) and fifthSection have no text fields, unlike the first three sections.
     */
    public final LinearLayout soundCheckBox;
    public final LinearLayout fifthSection;
    public final Button secondButton;
    public final Button thirdButton;
    public final View divider;
    /**
     * Filled from firstInput, with sunsetTimeET from secondInput, so the two EditText arguments
     * must come in that order.
     */
    public final EditText sunriseTimeET;
    public final EditText sunsetTimeET;
    public final SwitchCompat timeBased;
    public final CardView card;
    public final TextView cardText;

    /**
     * Assignment follows argument position, not names; thirdSection and thirdSectionText fill
     * sectionThree and sectionThreeLabel, and fourthSection fills soundCheckBox.
     */
    public SettingsLayoutHolder(final LinearLayout rootLayout, final CheckBox firstCheckBox, final SwitchCompat firstSwitch, final CheckBox secondCheckBox, final CheckBox thirdCheckBox, final ProgressBar progressBar, final TextView firstSeekLabel, final SeekBar firstSeekBar, final TextView secondSeekLabel, final SeekBar secondSeekBar, final LinearLayout firstSection, final TextView firstSectionText, final LinearLayout secondSection, final TextView secondSectionText, final CheckBox fourthCheckBox, final CheckBox fifthCheckBox, final SeekBar thirdSeekBar, final LinearLayout thirdSection, final TextView thirdSectionText, final SwitchCompat secondSwitch, final Button firstButton, final TextView fourthSeekLabel, final SeekBar fourthSeekBar, final TextView fifthSeekLabel, final SeekBar fifthSeekBar, final LinearLayout fourthSection, final LinearLayout fifthSection, final Button secondButton, final Button thirdButton, final View divider, final EditText firstInput, final EditText secondInput, final SwitchCompat thirdSwitch, final CardView card, final TextView cardText) {
        this.autoThemeByHeadlight = firstCheckBox;
        this.autoTheme = firstSwitch;
        this.autoThemeByTime = secondCheckBox;
        this.autoThemeZLink = thirdCheckBox;
        this.loadingBar = progressBar;
        this.volumeLabel = firstSeekLabel;
        this.firstSeekBar = firstSeekBar;
        this.titleText = secondSeekLabel;
        this.secondSeekBar = secondSeekBar;
        this.firstSection = firstSection;
        this.firstSectionText = firstSectionText;
        this.secondSection = secondSection;
        this.secondSectionText = secondSectionText;
        this.autoTimes = fourthCheckBox;
        this.gradualAdjustment = fifthCheckBox;
        this.thirdSeekBar = thirdSeekBar;
        this.sectionThree = thirdSection;
        this.sectionThreeLabel = thirdSectionText;
        this.headlightBased = secondSwitch;
        this.firstButton = firstButton;
        this.sliderValueLabel = fourthSeekLabel;
        this.fourthSeekBar = fourthSeekBar;
        this.sliderLabel = fifthSeekLabel;
        this.fifthSeekBar = fifthSeekBar;
        this.soundCheckBox = fourthSection;
        this.fifthSection = fifthSection;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.divider = divider;
        this.sunriseTimeET = firstInput;
        this.sunsetTimeET = secondInput;
        this.timeBased = thirdSwitch;
        this.card = card;
        this.cardText = cardText;
    }
}
