package app.ui;

import android.widget.CompoundButton;

import app.ui.layouts.SettingsLayoutHolder;

import tech.snaggle.ksw_toolkit.ScreenTuner;

/**
 * One listener class serves several check boxes, and controlIndex picks the behaviour. Visibility
 * 8 is View.GONE and 0 is View.VISIBLE.
 */
public final class ScreenTunerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int controlIndex;
    public final ScreenTuner tuner;

    public ScreenTunerCheckListener(ScreenTuner tuner, int i) {
        this.controlIndex = i;
        this.tuner = tuner;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int visibility = 8;
        int index = this.controlIndex;
        ScreenTuner tuner = this.tuner;
        switch (index) {
            case 0: {
                int classInit = ScreenTuner.classInit;
                t5.i_2.k(tuner, "this$0");
                tuner.onOptionChanged();
                SettingsLayoutHolder binding = tuner.binding;
                // The view binding must exist before any box fires; without it this branch throws
                // instead of touching views.
                if (binding == null) {
                    t5.i_2.P("binding");
                    throw null;
                }
                // The mute box is usable only while this box is checked.
                binding.muteCheckBox.setEnabled(isChecked);
                return;
            }
            case 1: {
                int classInit = ScreenTuner.classInit;
                t5.i_2.k(tuner, "this$0");
                tuner.onOptionChanged();
                SettingsLayoutHolder binding = tuner.binding;
                if (binding == null) {
                    t5.i_2.P("binding");
                    throw null;
                }
                // Checked shows the sound box and enables vibrate. Unchecked hides and disables
                // them.
                if (isChecked) {
                    visibility = 0;
                }
                binding.soundCheckBox.setVisibility(visibility);
                SettingsLayoutHolder bindingAgain = tuner.binding;
                if (bindingAgain == null) {
                    t5.i_2.P("binding");
                    throw null;
                }
                bindingAgain.vibrateCheckBox.setEnabled(isChecked);
                return;
            }
            case 2: {
                int classInit = ScreenTuner.classInit;
                t5.i_2.k(tuner, "this$0");
                // Only records the change; no views depend on this box.
                tuner.onOptionChanged();
                return;
            }
            case 3: {
                int classInit = ScreenTuner.classInit;
                t5.i_2.k(tuner, "this$0");
                SettingsLayoutHolder binding = tuner.binding;
                if (binding == null) {
                    t5.i_2.P("binding");
                    throw null;
                }
                // Inverted: the name and email inputs are editable only while this box is
                // unchecked.
                isChecked = !isChecked;
                binding.nameInput.setEnabled(isChecked);
                SettingsLayoutHolder bindingAgain = tuner.binding;
                if (bindingAgain == null) {
                    t5.i_2.P("binding");
                    throw null;
                }
                bindingAgain.emailInput.setEnabled(isChecked);
                return;
            }
            // Any index other than 0 to 3 lands here and toggles section three. Neither this
            // branch nor index 3 calls onOptionChanged.
            default: {
                int classInit = ScreenTuner.classInit;
                t5.i_2.k(tuner, "this$0");
                SettingsLayoutHolder binding = tuner.binding;
                if (isChecked) {
                    if (binding == null) {
                        t5.i_2.P("binding");
                        throw null;
                    }
                    visibility = 0;
                } else if (binding == null) {
                    t5.i_2.P("binding");
                    throw null;
                }
                binding.sectionThree.setVisibility(visibility);
                return;
            }
        }
    }
}
