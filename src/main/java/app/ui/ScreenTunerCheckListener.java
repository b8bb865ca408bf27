/*
 * One checkbox listener class serves several screen-tuner options; controlIndex, set at
 * construction, picks the branch that runs on each change. Branches 0, 1 and 2 first call the
 * tuner's onOptionChanged, and branches 0 and 1 then enable or show related widgets in the tuner's
 * binding. Branch 3 and the default branch only change widgets. Each access to binding throws
 * Kotlin's UninitializedPropertyAccessException if the tuner has not set it yet, so the listener
 * must fire only after the layout is bound.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.layouts.SettingsLayoutHolder;
import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.ScreenTuner;

public final class ScreenTunerCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the switch branch: 0 to 3 have their own cases, and any other value, such as 4 or
     * -1, runs the default branch.
     */
    public final int controlIndex;
    public final ScreenTuner tuner;

    public ScreenTunerCheckListener(ScreenTuner tuner, int i) {
        this.controlIndex = i;
        this.tuner = tuner;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Starts as GONE and becomes 0 (View.VISIBLE) only in branches that set visibility and
        // only when the box is checked.
        int visibility = View.GONE;
        int index = this.controlIndex;
        ScreenTuner tuner = this.tuner;
        switch (index) {
            case 0: {
                int classInit = ScreenTuner.classInit;
                Intrinsics.checkNotNullParameter(tuner, "this$0");
                tuner.onOptionChanged();
                SettingsLayoutHolder binding = tuner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The auto-theme-by-headlight box is usable only while this box is checked.
                binding.autoThemeByHeadlight.setEnabled(isChecked);
                return;
            }
            case 1: {
                int classInit = ScreenTuner.classInit;
                Intrinsics.checkNotNullParameter(tuner, "this$0");
                tuner.onOptionChanged();
                SettingsLayoutHolder binding = tuner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Checked shows the times section and enables auto theme by time. Unchecked hides and
                // disables them.
                if (isChecked) {
                    visibility = 0;
                }
                // For example, checked gives visibility 0, so soundCheckBox is shown; unchecked
                // leaves it GONE.
                binding.soundCheckBox.setVisibility(visibility);
                SettingsLayoutHolder bindingAgain = tuner.binding;
                if (bindingAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bindingAgain.autoThemeByTime.setEnabled(isChecked);
                return;
            }
            // Only notifies the tuner; no widget changes.
            case 2: {
                int classInit = ScreenTuner.classInit;
                Intrinsics.checkNotNullParameter(tuner, "this$0");
                tuner.onOptionChanged();
                return;
            }
            case 3: {
                int classInit = ScreenTuner.classInit;
                Intrinsics.checkNotNullParameter(tuner, "this$0");
                SettingsLayoutHolder binding = tuner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Inverted: the sunrise and sunset inputs are editable only while this box is
                // unchecked.
                isChecked = !isChecked;
                // For example, checking the box turns isChecked into false, so both time inputs
                // are disabled.
                binding.sunriseTimeET.setEnabled(isChecked);
                SettingsLayoutHolder bindingAgain = tuner.binding;
                if (bindingAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bindingAgain.sunsetTimeET.setEnabled(isChecked);
                return;
            }
            // Toggles sectionThree without calling onOptionChanged: checked shows it, unchecked
            // hides it. Both null checks throw, so the visibility is applied only once binding is
            // known to be set.
            default: {
                int classInit = ScreenTuner.classInit;
                Intrinsics.checkNotNullParameter(tuner, "this$0");
                SettingsLayoutHolder binding = tuner.binding;
                if (isChecked) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    visibility = 0;
                } else if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sectionThree.setVisibility(visibility);
                return;
            }
        }
    }
}
