/*
 * Forwards seek bar changes on the screen tuner settings to the toolkit service, with one class
 * serving five bars chosen by mode. Modes 0 to 3 show the value as a percentage in their own label
 * and store it under a brightness key. Any other mode shows the value through a formatted string
 * resource and stores it under gradualAdjustmentTime. Each change is sent as it happens through
 * the service's screen tuner controller; the touch start and stop callbacks do nothing.
 */
package app.ui;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import app.ui.layouts.SettingsLayoutHolder;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.IScreenTunerControl;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.ScreenTuner;
import app.viewmodel.ScreenTunerViewModel;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Chooses the label and the settings key; values outside 0 to 3 take the default branch.
     */
    public final int mode;
    public final ScreenTuner tuner;

    public BrightnessSeekListener(ScreenTuner screenTuner, int mode) {
        this.mode = mode;
        this.tuner = screenTuner;
    }

    /**
     * fromUser is not checked, so a progress set from code reaches the service just like a drag.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // binding must be set before any progress change, or the branch throws before
                // touching the label or the service.
                SettingsLayoutHolder settingsLayoutHolder = this.tuner.binding;
                if (settingsLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A progress of 42 shows as "42 %", and the same raw progress is stored with no
                // scaling.
                settingsLayoutHolder.volumeLabel.setText(i + " %");
                ScreenTunerViewModel screenTunerViewModel = this.tuner.viewModel;
                if (screenTunerViewModel != null) {
                    IKSWToolKitService iKSWToolKitService = screenTunerViewModel.service;
                    // Modes 0 to 3 require a bound service: a null service throws
                    // NullPointerException here, after the label has changed and before anything
                    // is stored.
                    Intrinsics.checkNotNull(iKSWToolKitService);
                    // The progress is stored under daylightBrightness; a null controller from the
                    // service would throw on this call.
                    iKSWToolKitService.getScreenTunerController().setInt("daylightBrightness", i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                SettingsLayoutHolder settingsLayoutHolder2 = this.tuner.binding;
                if (settingsLayoutHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsLayoutHolder2.sliderValueLabel.setText(i + " %");
                ScreenTunerViewModel screenTunerViewModel2 = this.tuner.viewModel;
                if (screenTunerViewModel2 != null) {
                    IKSWToolKitService iKSWToolKitService2 = screenTunerViewModel2.service;
                    Intrinsics.checkNotNull(iKSWToolKitService2);
                    // This follows the same path as mode 0, with the value stored under
                    // nightBrightnessLevel.
                    iKSWToolKitService2.getScreenTunerController().setInt("nightBrightnessLevel", i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 2:
                SettingsLayoutHolder settingsLayoutHolder3 = this.tuner.binding;
                if (settingsLayoutHolder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsLayoutHolder3.titleText.setText(i + " %");
                ScreenTunerViewModel screenTunerViewModel3 = this.tuner.viewModel;
                if (screenTunerViewModel3 != null) {
                    IKSWToolKitService iKSWToolKitService3 = screenTunerViewModel3.service;
                    Intrinsics.checkNotNull(iKSWToolKitService3);
                    // Same path again, under daylightHLBrightness.
                    iKSWToolKitService3.getScreenTunerController().setInt("daylightHLBrightness", i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 3:
                SettingsLayoutHolder settingsLayoutHolder4 = this.tuner.binding;
                if (settingsLayoutHolder4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsLayoutHolder4.sliderLabel.setText(i + " %");
                ScreenTunerViewModel screenTunerViewModel4 = this.tuner.viewModel;
                if (screenTunerViewModel4 != null) {
                    IKSWToolKitService iKSWToolKitService4 = screenTunerViewModel4.service;
                    Intrinsics.checkNotNull(iKSWToolKitService4);
                    // Same path again, under nightHLBrightnessLevel.
                    iKSWToolKitService4.getScreenTunerController().setInt("nightHLBrightnessLevel", i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                SettingsLayoutHolder settingsLayoutHolder5 = this.tuner.binding;
                if (settingsLayoutHolder5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress goes into the string resource as text, e.g. 15 is passed as "15".
                String string = this.tuner.getString(R.string.gradual_adjustment_before_x_mins, String.valueOf(i));
                settingsLayoutHolder5.sectionThreeLabel.setText(string);
                ScreenTunerViewModel screenTunerViewModel5 = this.tuner.viewModel;
                if (screenTunerViewModel5 != null) {
                    IKSWToolKitService iKSWToolKitService5 = screenTunerViewModel5.service;
                    // Unlike modes 0 to 3, a missing service or controller just skips the store,
                    // after the label has already changed.
                    if (iKSWToolKitService5 == null) {
                        return;
                    }
                    IScreenTunerControl screenTunerController = iKSWToolKitService5.getScreenTunerController();
                    if (screenTunerController == null) {
                        return;
                    }
                    screenTunerController.setInt("gradualAdjustmentTime", i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }

    /**
     * Touch start and stop need no handling, since each value is already sent in
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
