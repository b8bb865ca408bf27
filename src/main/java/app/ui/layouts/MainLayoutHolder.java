/*
 * Keeps the views of one screen in final fields, set once by either of two constructors. The
 * constructors take different view sets for the same fields. The first uses switches, radio
 * buttons, buttons, a RecyclerView and a Guideline; the second uses a ConstraintLayout with image
 * views, progress bars and text views. Since the fields are typed View, TextView, Button,
 * ViewGroup or LinearLayout, both sets fit, but the concrete class behind a field depends on which
 * constructor ran, so any cast to a narrower type must match that constructor.
 */
package app.ui.layouts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class MainLayoutHolder {
    public final LinearLayout contentLayout;
    /**
     * A RecyclerView from the first constructor, a ConstraintLayout from the second.
     */
    public final ViewGroup recyclerContainer;
    /**
     * A SwitchCompat from the first constructor, a plain TextView from the second; the same holds
     * for switchThree and switchBelowAutoVolume.
     */
    public final TextView switchAboveAutoVolume;
    public final Button primaryButton;
    public final Button configureAutoVolume;
    public final ProgressBar progressBar;
    public final TextView switchThree;
    public final Button actionButton;
    public final TextView switchBelowAutoVolume;
    /**
     * A Button from the first constructor, a LinearLayout from the second.
     */
    public final View fourthRow;
    /**
     * A Guideline from the first constructor, an ImageView from the second.
     */
    public final View buttonMapperIcon;
    public final LinearLayout footerLayout;
    /**
     * In the first constructor mcuReaderIcon, settingsIcon and systemTweaksIcon get switches while
     * screenTunerIcon and extraIcon get Buttons; the second constructor gives all five ImageViews.
     */
    public final View mcuReaderIcon;
    public final LinearLayout firstRow;
    public final View screenTunerIcon;
    public final View settingsIcon;
    public final View extraIcon;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final View systemTweaksIcon;
    /**
     * The four row indicators are ProgressBars from the second constructor. From the first,
     * mcuReaderProgress and systemTweaksProgress get switches, and radioTwo and radioThree get
     * radio buttons.
     */
    public final View mcuReaderProgress;
    public final View radioTwo;
    public final View radioThree;
    public final View systemTweaksProgress;

    /**
     * Arguments are assigned by position as written, whatever their names, e.g. headerText to
     * switchAboveAutoVolume and markerView to buttonMapperIcon. A call must follow this exact
     * order, which differs from the second constructor's.
     */
    public MainLayoutHolder(final LinearLayout contentLayout, final RecyclerView rootGroup, final SwitchCompat headerText, final ScrollView scrollView, final Button primaryButton, final Button secondaryButton, final ProgressBar progressBar, final SwitchCompat statusText, final Button actionButton, final SwitchCompat footerText, final Button fourthRow, final Guideline markerView, final LinearLayout sectionLayout, final SwitchCompat firstRowIcon, final LinearLayout firstRow, final Button secondRowIcon, final SwitchCompat thirdRowIcon, final Button extraIcon, final LinearLayout secondRow, final LinearLayout thirdRow, final SwitchCompat fourthRowIcon, final SwitchCompat firstRowIndicator, final RadioButton secondRowIndicator, final RadioButton thirdRowIndicator, final SwitchCompat fourthRowIndicator) {
        this.contentLayout = contentLayout;
        this.recyclerContainer = rootGroup;
        this.switchAboveAutoVolume = headerText;
        this.primaryButton = primaryButton;
        this.configureAutoVolume = secondaryButton;
        this.progressBar = progressBar;
        this.switchThree = statusText;
        this.actionButton = actionButton;
        this.switchBelowAutoVolume = footerText;
        this.fourthRow = fourthRow;
        this.buttonMapperIcon = markerView;
        this.footerLayout = sectionLayout;
        this.mcuReaderIcon = firstRowIcon;
        this.firstRow = firstRow;
        this.screenTunerIcon = secondRowIcon;
        this.settingsIcon = thirdRowIcon;
        this.extraIcon = extraIcon;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.systemTweaksIcon = fourthRowIcon;
        this.mcuReaderProgress = firstRowIndicator;
        this.radioTwo = secondRowIndicator;
        this.radioThree = thirdRowIndicator;
        this.systemTweaksProgress = fourthRowIndicator;
    }

    /**
     * Fills the same fields from a layout built on a ConstraintLayout. Here the views arrive
     * grouped row by row, with each row's layout, icon and indicator together, e.g. firstRow,
     * firstRowIcon, firstRowIndicator.
     */
    public MainLayoutHolder(final ConstraintLayout rootGroup, final TextView headerText, final TextView subtitleText, final LinearLayout contentLayout, final ImageView markerView, final ProgressBar progressBar, final Button primaryButton, final Button secondaryButton, final LinearLayout sectionLayout, final LinearLayout firstRow, final ImageView firstRowIcon, final ProgressBar firstRowIndicator, final LinearLayout secondRow, final ImageView secondRowIcon, final ProgressBar secondRowIndicator, final LinearLayout thirdRow, final ImageView thirdRowIcon, final ProgressBar thirdRowIndicator, final Button actionButton, final ImageView extraIcon, final TextView statusText, final LinearLayout fourthRow, final ImageView fourthRowIcon, final ProgressBar fourthRowIndicator, final TextView footerText) {
        this.recyclerContainer = rootGroup;
        this.switchAboveAutoVolume = headerText;
        this.contentLayout = contentLayout;
        this.buttonMapperIcon = markerView;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.configureAutoVolume = secondaryButton;
        this.footerLayout = sectionLayout;
        this.firstRow = firstRow;
        this.mcuReaderIcon = firstRowIcon;
        this.mcuReaderProgress = firstRowIndicator;
        this.secondRow = secondRow;
        this.screenTunerIcon = secondRowIcon;
        this.radioTwo = secondRowIndicator;
        this.thirdRow = thirdRow;
        this.settingsIcon = thirdRowIcon;
        this.radioThree = thirdRowIndicator;
        this.actionButton = actionButton;
        this.extraIcon = extraIcon;
        this.switchThree = statusText;
        this.fourthRow = fourthRow;
        this.systemTweaksIcon = fourthRowIcon;
        this.systemTweaksProgress = fourthRowIndicator;
        this.switchBelowAutoVolume = footerText;
    }
}
