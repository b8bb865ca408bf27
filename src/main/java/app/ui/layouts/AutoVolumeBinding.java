/*
 * Plain holder that gives the auto-volume screen code named access to its views. It does nothing
 * beyond storing the thirteen references its constructor receives.
 */
package app.ui.layouts;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Holds the auto-volume screen's widgets (layout auto_volume). Each one is assigned once by the
 * constructor and never replaced.
 */
public final class AutoVolumeBinding {
    public final ProgressBar progressView;
    public final TextView maxSpeedLabel;
    public final SeekBar maxSpeedBar;
    /**
     * kmhButton and mphButton are two separate Buttons, so which unit is active is not recorded
     * here.
     */
    public final Button kmhButton;
    public final Button mphButton;
    /**
     * Only the containers are held. Views placed inside them are not fields of this class.
     */
    public final FrameLayout graphContainer;
    public final LinearLayout strategyContainer;
    public final TextView changedIndicator;
    public final TextView pointControls;
    public final Button removePointButton;
    public final Button addPointButton;
    public final Button resetButton;
    public final Button closeButton;

    /**
     * Each argument goes unchecked to the field of the same name, and null is stored as given. The
     * shared Button and TextView types mean two swapped arguments still compile.
     */
    public AutoVolumeBinding(ProgressBar progressView, TextView maxSpeedLabel,
            SeekBar maxSpeedBar, Button kmhButton, Button mphButton, FrameLayout graphContainer,
            LinearLayout strategyContainer, TextView changedIndicator,
            TextView pointControls, Button removePointButton, Button addPointButton, Button resetButton,
            Button closeButton) {
        this.progressView = progressView;
        this.maxSpeedLabel = maxSpeedLabel;
        this.maxSpeedBar = maxSpeedBar;
        this.kmhButton = kmhButton;
        this.mphButton = mphButton;
        this.graphContainer = graphContainer;
        this.strategyContainer = strategyContainer;
        this.changedIndicator = changedIndicator;
        this.pointControls = pointControls;
        this.removePointButton = removePointButton;
        this.addPointButton = addPointButton;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
    }
}
