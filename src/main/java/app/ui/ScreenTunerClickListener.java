/*
 * One click listener class serves many controls on the screen tuner screen, and the action code
 * given at construction picks what a click does. Toggle codes push the control's current checked
 * state to the screen tuner controller under a named setting key. Codes 5 and 6 open a time picker
 * bound to a text field and key, 0 resets and reloads, 11 closes the screen, and any other code
 * opens help. A RemoteException from the controller is rethrown unchecked, so it escapes onClick.
 */
package app.ui;

import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;

import tech.snaggle.ksw_toolkit.IScreenTunerControl;
import tech.snaggle.ksw_toolkit.ScreenTuner;
import tech.snaggle.ksw_toolkit.help.ScreenTunerHelp;

public final class ScreenTunerClickListener implements android.view.View.OnClickListener {
  public final int action;

  public final ScreenTuner tuner;

  public ScreenTunerClickListener(ScreenTuner tuner, int action) {
    this.action = action;
    this.tuner = tuner;
  }

  @Override public void onClick(View view) {
    try {
      // The controller is fetched again on each click rather than kept by the listener.
      switch (action) {
        case 0:
          tuner.viewModel.service.getScreenTunerController().resetScreenTuner();
          // Reloading after the reset makes the screen show the values the reset produced.
          tuner.loadSettings();
          break;
        case 1: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          // The checked state is read at click time and sent as is, so the stored setting follows
          // the control.
          controller.setBoolean("gradualAdjustment", tuner.binding.gradualAdjustment.isChecked());
          break;
        }
        case 2: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          controller.setBoolean("isHeadlightBasedEnabled", tuner.binding.headlightBased.isChecked());
          break;
        }
        case 3: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          controller.setBoolean("isTimeBasedEnabled", tuner.binding.timeBased.isChecked());
          break;
        }
        case 4: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          controller.setBoolean("autoTimes", tuner.binding.autoTimes.isChecked());
          break;
        }
        case 5: {
          EditText text = tuner.binding.sunriseTimeET;
          // The edit text and the key go together, so the chosen time is tied to the "sunriseAt"
          // setting.
          tuner.selectTime(text, "sunriseAt");
          break;
        }
        case 6: {
          EditText text = tuner.binding.sunsetTimeET;
          tuner.selectTime(text, "sunsetAt");
          break;
        }
        case 7: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          controller.setBoolean("autoTheme", tuner.binding.autoTheme.isChecked());
          break;
        }
        case 8: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          controller.setBoolean("autoThemeZLink", tuner.binding.autoThemeZLink.isChecked());
          break;
        }
        case 9: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          controller.setBoolean("autoThemeByTime", tuner.binding.autoThemeByTime.isChecked());
          break;
        }
        case 10: {
          IScreenTunerControl controller = tuner.viewModel.service.getScreenTunerController();
          controller.setBoolean("autoThemeByHeadlight", tuner.binding.autoThemeByHeadlight.isChecked());
          break;
        }
        case 11:
          tuner.finish();
          break;
        default:
          // Every code not listed above, including negative ones, opens the help screen.
          tuner.startActivity(new Intent(tuner, ScreenTunerHelp.class));
          break;
      }
    } catch (RemoteException e) {
      // Wraps the checked exception because onClick cannot declare it.
      throw new RuntimeException(e);
    }
  }
}
