/*
 * Handles check changes on the system tweaks screen, with the id fixing which toggle an instance
 * serves. Ids 0 and 1 send the new state to the service as the tabletModePerApp and tabletMode
 * flags. Id 2 enables or disables two radio buttons together, and id 3 shows or hides the
 * auto-volume configure control. Any other id forwards the event to a Chip's own listener. The
 * callback is cast to SystemTweaks for ids 0 to 3 and to Chip otherwise, so passing the wrong kind
 * throws ClassCastException.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.chip.Chip;

import app.ui.layouts.MainLayoutHolder;
import kotlin.jvm.internal.Intrinsics;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.SystemTweaks;
import viewmodel.SystemTweaksViewModel;

public final class SystemTweaksCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    /**
     * The field is typed KeyEvent.Callback so it can hold either a SystemTweaks screen or a Chip.
     * The id decides which cast is applied.
     */
    public final KeyEvent.Callback callback;

    public SystemTweaksCheckedListener(KeyEvent.Callback callback, int i) {
        this.id = i;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.id;
        // i2 has two roles. In case 2 it is 1 for enabled and 0 for disabled. In case 3 it is the
        // visibility value, where 0 is View.VISIBLE.
        int i2 = 0;
        SystemTweaks systemTweaks;
        SystemTweaksViewModel systemTweaksViewModel;
        MainLayoutHolder mainLayoutHolder;
        MainLayoutHolder layoutHolder;
        View radioButton;
        View secondaryButton;
        switch (i) {
            case 0:
                systemTweaks = (SystemTweaks) this.callback;
                systemTweaksViewModel = systemTweaks.viewModel;
                if (systemTweaksViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                IKSWToolKitService iKSWToolKitService = systemTweaksViewModel.service;
                // The service must already be connected. A null service throws
                // NullPointerException and the flag is not written.
                Intrinsics.checkNotNull(iKSWToolKitService);
                iKSWToolKitService.getSystemTweaksController().setBoolean("tabletModePerApp", z);
                return;
            case 1:
                systemTweaks = (SystemTweaks) this.callback;
                systemTweaksViewModel = systemTweaks.viewModel;
                if (systemTweaksViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                IKSWToolKitService iKSWToolKitService2 = systemTweaksViewModel.service;
                Intrinsics.checkNotNull(iKSWToolKitService2);
                iKSWToolKitService2.getSystemTweaksController().setBoolean("tabletMode", z);
                return;
            case 2:
                systemTweaks = (SystemTweaks) this.callback;
                mainLayoutHolder = systemTweaks.binding;
                if (z) {
                    if (mainLayoutHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    radioButton = (RadioButton) mainLayoutHolder.radioThree;
                    // i2 becomes 1 only on this checked path, so radioTwo below ends up enabled
                    // exactly when z is true, the same as radioThree.
                    i2 = 1;
                    radioButton.setEnabled(true);
                    layoutHolder = systemTweaks.binding;
                    if (layoutHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    if (mainLayoutHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioButton) mainLayoutHolder.radioThree).setEnabled(false);
                    // Both branches read binding again before the shared radioTwo update below,
                    // which needs a non-null holder either way.
                    layoutHolder = systemTweaks.binding;
                    if (layoutHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ((RadioButton) layoutHolder.radioTwo).setEnabled(i2 != 0);
                return;
            case 3:
                systemTweaks = (SystemTweaks) this.callback;
                mainLayoutHolder = systemTweaks.binding;
                if (z) {
                    if (mainLayoutHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    secondaryButton = mainLayoutHolder.configureAutoVolume;
                } else if (mainLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Unchecking hides the control with GONE so it takes no layout space. Checking
                    // leaves i2 at 0, which is View.VISIBLE. For example, z false gives
                    // setVisibility(View.GONE).
                    i2 = View.GONE;
                    secondaryButton = mainLayoutHolder.configureAutoVolume;
                }
                secondaryButton.setVisibility(i2);
                return;
            default:
                Chip chip = (Chip) this.callback;
                // The chip's own listener may be null, and then the event is dropped. When it is
                // set, it receives the same button and state this listener got.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
