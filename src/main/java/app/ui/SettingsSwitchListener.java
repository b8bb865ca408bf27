/*
 * On a switch click, writes either onValue or offValue under keyName through a new
 * PreferenceDefaults for the Settings activity, chosen by the switch's checked state. If the write
 * throws, a fatal-error dialog shows the exception message and the switch is left as the user set
 * it.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import prefs.PreferenceDefaults;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.Settings;

public final class SettingsSwitchListener implements View.OnClickListener {
  public final SwitchCompat switchView;
  public final Settings settings;
  public final String keyName;
  public final int onValue;
  public final int offValue;

  public SettingsSwitchListener(SwitchCompat switchCompat, Settings settings, String str, int onValue, int offValue) {
    this.switchView = switchCompat;
    this.settings = settings;
    this.keyName = str;
    this.onValue = onValue;
    this.offValue = offValue;
  }

  @Override
  public final void onClick(View v) {
    // These checks throw if the switch, activity or key is null, before any write is attempted.
    Intrinsics.checkNotNullParameter(switchView, "$switch");
    Intrinsics.checkNotNullParameter(settings, "this$0");
    Intrinsics.checkNotNullParameter(keyName, "$keyName");
    try {
      // A click listener on a switch runs after the switch has toggled, so isChecked already holds
      // the new state.
      if (switchView.isChecked()) {
        new PreferenceDefaults(settings).write(keyName, onValue);
      } else {
        new PreferenceDefaults(settings).write(keyName, offValue);
      }
    } catch (Exception ex) {
      AlertDialog.Builder builder = new AlertDialog.Builder(settings, R.style.alertDialogNight);
      builder.setTitle(R.string.fatal_error);
      // The exception message is formatted into could_not_write_ksw; a null message is formatted
      // as it stands.
      builder.setMessage(settings.getString(R.string.could_not_write_ksw, ex.getMessage()));
      // The dialog uses the system warning icon and has no buttons set here.
      builder.P.mIconId = android.R.drawable.stat_sys_warning;
      builder.show();
    }
  }
}
