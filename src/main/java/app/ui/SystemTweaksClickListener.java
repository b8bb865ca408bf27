/*
 * Carries out the button actions of the system tweaks screen, one instance per button id.
 * Depending on the id, it resets all tweaks through the service and refreshes the screen, moves
 * focus between the main controls and the list, or clears per-app tablet mode settings. Other ids
 * open the ADB shell or auto-volume screens, close the screen, or send one shell command through
 * SendAdbCommands on the IO dispatcher. Branches that read binding or viewModel need both to be
 * set on the screen first, and branches that use the service need it connected.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import activation.SendAdbCommands;
import app.ui.layouts.MainLayoutHolder;
import kotlinx.coroutines.Dispatchers;
import coroutine.IoUtils;
import kotlin.jvm.internal.Intrinsics;
import tech.snaggle.ksw_toolkit.AdbShellActivity;
import tech.snaggle.ksw_toolkit.AutoVolumeConfig;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.SystemTweaks;
import util.StrategyCounter;
import viewmodel.SystemTweaksViewModel;

// Click actions of the system tweaks screen, chosen by id.
public final class SystemTweaksClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 6 each have their own case. Any other id, negatives included, runs the default
     * branch that returns focus to the main controls.
     */
    public final int id;
    public final SystemTweaks tweaks;

    public SystemTweaksClickListener(SystemTweaks systemTweaks, int i) {
        this.id = i;
        this.tweaks = systemTweaks;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        SystemTweaks systemTweaks = this.tweaks;
        SystemTweaksViewModel systemTweaksViewModel;
        MainLayoutHolder mainLayoutHolder;
        String[] strArr;
        switch (i) {
            case 0:
                systemTweaksViewModel = systemTweaks.viewModel;
                if (systemTweaksViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                IKSWToolKitService iKSWToolKitService = systemTweaksViewModel.service;
                // A null service throws NullPointerException before the reset, and the screen is
                // not refreshed.
                Intrinsics.checkNotNull(iKSWToolKitService);
                // refreshTweaks is called only after resetSystemTweaks returns, so whatever it
                // reads is taken after the reset.
                iKSWToolKitService.getSystemTweaksController().resetSystemTweaks();
                systemTweaks.refreshTweaks();
                return;
            case 1:
                mainLayoutHolder = systemTweaks.binding;
                if (mainLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The footer is shown and focus area 2 is recorded before the
                // list takes focus.
                mainLayoutHolder.footerLayout.setVisibility(View.VISIBLE);
                systemTweaksViewModel = systemTweaks.viewModel;
                if (systemTweaksViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                systemTweaksViewModel.focusArea = 2;
                mainLayoutHolder = systemTweaks.binding;
                if (mainLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) mainLayoutHolder.recyclerContainer).requestFocus();
                return;
            case 2:
                mainLayoutHolder = systemTweaks.binding;
                if (mainLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!((SwitchCompat) mainLayoutHolder.switchThree).isChecked()) {
                    mainLayoutHolder = systemTweaks.binding;
                    if (mainLayoutHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioButton) mainLayoutHolder.radioThree).setChecked(false);
                    mainLayoutHolder = systemTweaks.binding;
                    if (mainLayoutHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioButton) mainLayoutHolder.radioTwo).setChecked(false);
                    systemTweaksViewModel = systemTweaks.viewModel;
                    if (systemTweaksViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    IKSWToolKitService iKSWToolKitService2 = systemTweaksViewModel.service;
                    Intrinsics.checkNotNull(iKSWToolKitService2);
                    iKSWToolKitService2.getSystemTweaksController().clearTabletModeApp();
                    return;
                } else {
                    return;
                }
            case 3:
                // The screen itself serves as the Context for the Intent, here and in case 4.
                systemTweaks.startActivity(new Intent(systemTweaks, AdbShellActivity.class));
                return;
            case 4:
                systemTweaks.startActivity(new Intent(systemTweaks, AutoVolumeConfig.class));
                return;
            case 5:
                systemTweaks.finish();
                return;
            case 6:
                strArr = new String[]{"pm grant net.dinglisch.android.taskerm android.permission.READ_LOGS"};
                // The task is built with the screen, the one-command array and null. It is handed
                // to IoUtils.run with Dispatchers.getIO(), the coroutine dispatcher meant for
                // blocking I/O.
                IoUtils.run(Dispatchers.getIO(), new SendAdbCommands(systemTweaks, strArr, null));
                return;
            default:
                // Returns focus to the main controls: focus area 1, then the view at the counter's
                // position, then the footer is hidden. The position must be a
                // valid index into focusableViews, or get throws IndexOutOfBoundsException.
                systemTweaksViewModel = systemTweaks.viewModel;
                if (systemTweaksViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                systemTweaksViewModel.focusArea = 1;
                ArrayList arrayList = systemTweaks.focusableViews;
                // A null counter throws NullPointerException after focusArea is already set to 1,
                // and the footer then stays visible.
                StrategyCounter strategyCounter = systemTweaksViewModel.counter;
                Intrinsics.checkNotNull(strategyCounter);
                ((View) arrayList.get(strategyCounter.position)).requestFocus();
                mainLayoutHolder = systemTweaks.binding;
                if (mainLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainLayoutHolder.footerLayout.setVisibility(View.GONE);
                return;
        }
    }
}
