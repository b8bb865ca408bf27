/*
 * Drives the ScreenTuner activity under Robolectric and checks that its widgets write into the
 * core service's screen-tuner JSON and redraw from it. Each test opens the activity through open,
 * which may register a CoreService first and then drains the main looper, so binding and posted UI
 * work have run before any assertion. Clicks go through click, which also drains the looper.
 * stored re-parses the service's current JSON on each call, so every read sees the latest write.
 * Tests that read core must call open(true), since core stays null otherwise.
 */
package tech.snaggle.ksw_toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ui.layouts.SettingsLayoutHolder;
import tech.snaggle.ksw_toolkit.core.service.CoreService;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;
import tech.snaggle.ksw_toolkit.help.ScreenTunerHelp;

/** The screen tuner shows and writes the core service's screen-tuner section. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTunerTest {
    /**
     * Set only by open(true); stored and any other use of core throw a NullPointerException when
     * the screen was opened without the service.
     */
    private CoreService core;
    /**
     * Kept so a test can step the activity through pause, stop and destroy and then check that it
     * removed its listener.
     */
    private ActivityController<ScreenTuner> controller;

    /**
     * Registering must happen before the activity is built, so the activity finds the service when
     * it binds during setup; passing false leaves no service and drives the failure-dialog path.
     */
    private ScreenTuner open(boolean withService) {
        if (withService) {
            core = CoreServiceHost.register();
        }
        controller = Robolectric.buildActivity(ScreenTuner.class,
                new Intent(RuntimeEnvironment.getApplication(), ScreenTuner.class)).setup();
        // setup only runs the lifecycle; work posted to the main looper, such as the service
        // connection's callbacks, runs only once the looper is idled.
        idle();
        return controller.get();
    }

    /**
     * Runs the tasks already due on the main looper; tasks posted with a delay stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject stored() throws Exception {
        // Parsed afresh on each call, so each assertion reads the service's current value rather
        // than an earlier snapshot.
        return new JSONObject(core.getScreenTunerController().getScreenTuner());
    }

    private static void click(View view) {
        // performClick runs the listener at once; the idle after it lets anything the listener
        // posts finish too.
        view.performClick();
        idle();
    }

    @Test
    public void slidersBoxesAndSunriseWriteTheirKeys() throws Exception {
        ScreenTuner tuner = open(true);
        SettingsLayoutHolder b = tuner.binding;
        // The label starts at 100 %, so the 75 % check below can only pass if the seek bar redrew
        // it.
        assertEquals("100 %", b.volumeLabel.getText().toString());
        // setProgress fires the seek-bar listener directly, so the values reach the service
        // without a looper idle.
        b.firstSeekBar.setProgress(75);
        b.thirdSeekBar.setProgress(12);
        assertEquals(75, stored().getInt("daylightBrightness"));
        assertEquals(12, stored().getInt("gradualAdjustmentTime"));
        assertEquals("75 %", b.volumeLabel.getText().toString());
        // The third bar's value 12 is passed as the text "12" into the gradual-adjustment string.
        assertEquals(tuner.getString(R.string.gradual_adjustment_before_x_mins, "12"), b.sectionThreeLabel.getText().toString());
        click(b.headlightBased);
        click(b.autoTheme);
        assertTrue(stored().getBoolean("isHeadlightBasedEnabled"));
        assertTrue(stored().getBoolean("autoTheme"));
        click(b.sunriseTimeET);
        // Clicking the field opens a time picker; updateTime(6, 5) and the positive button save
        // it, and the single-digit hour and minute come back zero-padded as 06:05.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("06:05", stored().getString("sunriseAt"));
        assertEquals("06:05", b.sunriseTimeET.getText().toString());
    }

    @Test
    public void automaticTimesFillTheFieldsUntilLeaving() {
        ScreenTuner tuner = open(true);
        // 07:00 is the sunrise value shown when nothing has been written.
        assertEquals("07:00", tuner.binding.sunriseTimeET.getText().toString());
        // Writing sunsetAt straight into the service, not through the screen, shows that the field
        // follows service-side changes while the screen is open.
        core.getScreenTunerController().setString("sunsetAt", "20:41");
        idle();
        assertEquals("20:41", tuner.binding.sunsetTimeET.getText().toString());
        // Exactly one listener is registered while the screen lives, and destroying the screen
        // must leave none.
        assertEquals(1, core.autoTimeListeners.size());
        controller.pause().stop().destroy();
        assertTrue(core.autoTimeListeners.isEmpty());
    }

    @Test
    public void boxesEnableShowAndHideControls() {
        SettingsLayoutHolder b = open(true).binding;
        // Defaults: no mode on, so the levels are off and the mode-bound options hidden or off.
        assertFalse(b.firstSeekBar.isEnabled());
        assertEquals(View.GONE, b.soundCheckBox.getVisibility());
        assertFalse(b.autoThemeByTime.isEnabled());
        // Turning time-based mode on enables the levels and shows the mode-bound options.
        click(b.timeBased);
        assertTrue(b.firstSeekBar.isEnabled());
        assertEquals(View.VISIBLE, b.soundCheckBox.getVisibility());
        assertTrue(b.autoThemeByTime.isEnabled());
        click(b.headlightBased);
        assertTrue(b.autoThemeByHeadlight.isEnabled());
        // Automatic times lock both time fields; the second click unlocks them again.
        click(b.autoTimes);
        assertFalse(b.sunriseTimeET.isEnabled());
        assertFalse(b.sunsetTimeET.isEnabled());
        click(b.autoTimes);
        assertTrue(b.sunsetTimeET.isEnabled());
        click(b.gradualAdjustment);
        assertEquals(View.VISIBLE, b.sectionThree.getVisibility());
        // A second click turns time-based mode off, which hides and disables what it had shown.
        click(b.timeBased);
        assertEquals(View.GONE, b.soundCheckBox.getVisibility());
        assertFalse(b.autoThemeByTime.isEnabled());
    }

    @Test
    public void resetRestoresTheDefaults() throws Exception {
        SettingsLayoutHolder b = open(true).binding;
        click(b.timeBased);
        // 20 differs from the default, so the checks below pass only if reset wrote 50 back.
        b.fourthSeekBar.setProgress(20);
        // firstButton acts as reset here: the service gets the defaults, and the slider, its
        // label, the box and the visibility are redrawn from them.
        click(b.firstButton);
        assertEquals(50, stored().getInt("nightBrightnessLevel"));
        assertFalse(stored().getBoolean("isTimeBasedEnabled"));
        assertEquals(50, b.fourthSeekBar.getProgress());
        assertEquals("50 %", b.sliderValueLabel.getText().toString());
        assertFalse(b.timeBased.isChecked());
        assertEquals(View.GONE, b.soundCheckBox.getVisibility());
    }

    @Test
    public void helpOpens() {
        ScreenTuner tuner = open(true);
        click(tuner.binding.secondButton);
        // Robolectric records the started help activity without launching it, so the intent is
        // taken from the application's queue and the activity is built by hand.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenTunerHelp.class.getName(), next.getComponent().getClassName());
        ScreenTunerHelp help = Robolectric.buildActivity(ScreenTunerHelp.class, next).setup().get();
        assertEquals(tuner.getString(R.string.screen_tuner_help), help.getTitle().toString());
    }

    @Test
    public void serviceFailureDialogFinishesTheScreen() {
        // With no service the binding fails and an alert is shown, with the loading bar already
        // hidden.
        ScreenTuner tuner = open(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, tuner.binding.loadingBar.getVisibility());
        // Confirming the alert finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(tuner.isFinishing());
    }
}
