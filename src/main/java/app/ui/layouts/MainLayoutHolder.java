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

/**
 * Holds the views of one of two layout variants. Fields use common supertypes such as View,
 * ViewGroup and TextView so either variant's widgets fit, and callers must not cast them to one
 * variant's concrete type.
 */
public final class MainLayoutHolder {
    public final LinearLayout contentLayout;
    public final ViewGroup rootGroup;
    public final TextView headerText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final Button actionButton;
    public final TextView footerText;
    public final View fourthRow;
    public final View markerView;
    public final LinearLayout sectionLayout;
    public final View firstRowIcon;
    public final LinearLayout firstRow;
    public final View secondRowIcon;
    public final View thirdRowIcon;
    public final View extraIcon;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final View fourthRowIcon;
    public final View firstRowIndicator;
    public final View secondRowIndicator;
    public final View thirdRowIndicator;
    public final View fourthRowIndicator;

    /**
     * Variant with a RecyclerView root. Here several slots hold other widget kinds than their
     * names suggest: headerText, statusText and footerText are SwitchCompat, fourthRow is a Button
     * and markerView is a Guideline. The LinearLayout first argument selects this overload over
     * the ConstraintLayout one.
     */
    public MainLayoutHolder(final LinearLayout contentLayout, final RecyclerView rootGroup, final SwitchCompat headerText, final ScrollView scrollView, final Button primaryButton, final Button secondaryButton, final ProgressBar progressBar, final SwitchCompat statusText, final Button actionButton, final SwitchCompat footerText, final Button fourthRow, final Guideline markerView, final LinearLayout sectionLayout, final SwitchCompat firstRowIcon, final LinearLayout firstRow, final Button secondRowIcon, final SwitchCompat thirdRowIcon, final Button extraIcon, final LinearLayout secondRow, final LinearLayout thirdRow, final SwitchCompat fourthRowIcon, final SwitchCompat firstRowIndicator, final RadioButton secondRowIndicator, final RadioButton thirdRowIndicator, final SwitchCompat fourthRowIndicator) {
        // Adjacent parameters share types, so swapped arguments still compile and bind the wrong
        // view.
        this.contentLayout = contentLayout;
        this.rootGroup = rootGroup;
        this.headerText = headerText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.fourthRow = fourthRow;
        this.markerView = markerView;
        this.sectionLayout = sectionLayout;
        this.firstRowIcon = firstRowIcon;
        this.firstRow = firstRow;
        this.secondRowIcon = secondRowIcon;
        this.thirdRowIcon = thirdRowIcon;
        this.extraIcon = extraIcon;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRowIcon = fourthRowIcon;
        this.firstRowIndicator = firstRowIndicator;
        this.secondRowIndicator = secondRowIndicator;
        this.thirdRowIndicator = thirdRowIndicator;
        this.fourthRowIndicator = fourthRowIndicator;
    }

    /**
     * Variant with a ConstraintLayout root, where each row is a LinearLayout with an ImageView
     * icon and a ProgressBar indicator. Every final field must be assigned in both constructors,
     * so a new field needs an assignment in each.
     */
    public MainLayoutHolder(final ConstraintLayout rootGroup, final TextView headerText, final TextView subtitleText, final LinearLayout contentLayout, final ImageView markerView, final ProgressBar progressBar, final Button primaryButton, final Button secondaryButton, final LinearLayout sectionLayout, final LinearLayout firstRow, final ImageView firstRowIcon, final ProgressBar firstRowIndicator, final LinearLayout secondRow, final ImageView secondRowIcon, final ProgressBar secondRowIndicator, final LinearLayout thirdRow, final ImageView thirdRowIcon, final ProgressBar thirdRowIndicator, final Button actionButton, final ImageView extraIcon, final TextView statusText, final LinearLayout fourthRow, final ImageView fourthRowIcon, final ProgressBar fourthRowIndicator, final TextView footerText) {
        this.rootGroup = rootGroup;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.markerView = markerView;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.sectionLayout = sectionLayout;
        this.firstRow = firstRow;
        this.firstRowIcon = firstRowIcon;
        this.firstRowIndicator = firstRowIndicator;
        this.secondRow = secondRow;
        this.secondRowIcon = secondRowIcon;
        this.secondRowIndicator = secondRowIndicator;
        this.thirdRow = thirdRow;
        this.thirdRowIcon = thirdRowIcon;
        this.thirdRowIndicator = thirdRowIndicator;
        this.actionButton = actionButton;
        this.extraIcon = extraIcon;
        this.statusText = statusText;
        this.fourthRow = fourthRow;
        this.fourthRowIcon = fourthRowIcon;
        this.fourthRowIndicator = fourthRowIndicator;
        this.footerText = footerText;
    }
}
