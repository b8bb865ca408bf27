/*
 * Pushes a switch's checked state to the toolkit service under configName, for one of two screens
 * picked by kind. Kind 0 treats the owner as Settings and writes through the service's settings
 * control. Any other kind treats the owner as SystemTweaks, writes through the system tweaks
 * controller and then calls refreshTweaks so the screen shows the new state.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import viewmodel.SettingsViewModel;
import viewmodel.SystemTweaksViewModel;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.Settings;
import tech.snaggle.ksw_toolkit.SystemTweaks;

public final class ToggleSwitchListener implements View.OnClickListener {
  public final int kind;

  public final AppCompatActivity owner;

  public final String configName;

  public final SwitchCompat switchView;

  /**
   * The kind must match the owner type: 0 needs a Settings activity and any other value a
   * SystemTweaks activity, or the cast in onClick throws ClassCastException.
   */
  public ToggleSwitchListener(AppCompatActivity owner, String str, SwitchCompat switchCompat, int kind) {
    super();
    this.kind = kind;
    this.owner = owner;
    this.configName = str;
    this.switchView = switchCompat;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      default:
        SystemTweaks systemTweaks = (SystemTweaks) this.owner;
        Intrinsics.checkNotNullParameter(systemTweaks, "this$0");
        Intrinsics.checkNotNullParameter(this.configName, "$configName");
        Intrinsics.checkNotNullParameter(this.switchView, "$switch");
        SystemTweaksViewModel systemTweaksViewModel = systemTweaks.viewModel;
        if (systemTweaksViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          systemTweaksViewModel = null;
        }
        IKSWToolKitService iKSWToolKitService = systemTweaksViewModel.service;
        // checkNotNull throws when the view model has no service yet, so a click before the
        // service is stored on the view model fails here instead of writing.
        Intrinsics.checkNotNull(iKSWToolKitService);
        SwitchCompat switchCompat = this.switchView;
        // isChecked is read after the click has toggled the switch, so the new state is what gets
        // sent.
        iKSWToolKitService.getSystemTweaksController().setBoolean(this.configName, switchCompat.isChecked());
        // Only the system tweaks branch refreshes its screen after the write.
        systemTweaks.refreshTweaks();
        break;
      case 0:
        Settings settings = (Settings) this.owner;
        Intrinsics.checkNotNullParameter(settings, "this$0");
        Intrinsics.checkNotNullParameter(this.configName, "$configName");
        Intrinsics.checkNotNullParameter(this.switchView, "$switch");
        SettingsViewModel settingsViewModel = settings.viewModel;
        if (settingsViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          settingsViewModel = null;
        }
        IKSWToolKitService iKSWToolKitService2 = settingsViewModel.toolKitService;
        // Same rule as the tweaks branch: the settings view model must already hold
        // toolKitService.
        Intrinsics.checkNotNull(iKSWToolKitService2);
        SwitchCompat switchCompat2 = this.switchView;
        // The Settings branch writes the value and does nothing further.
        iKSWToolKitService2.getSettingsControl().setBoolean(this.configName, switchCompat2.isChecked());
        break;
    }
  }
}
