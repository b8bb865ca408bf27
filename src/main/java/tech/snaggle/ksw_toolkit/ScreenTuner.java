/*
 * Edits the core service's brightness and automatic-theme settings. onCreate wires the mode
 * checkboxes and two buttons, then runs onOptionChanged, which disables the level controls while
 * nothing is checked. Next it binds the service and hands it to ServiceConnectCoroutine.
 * onServiceReady loads the JSON from getScreenTuner() into the controls, and only then attaches
 * the listeners that write back and registers an AutoTimeListenerStub. onDestroy undoes the
 * registration and the binding. selectTime opens a time picker whose result goes to
 * ScreenTunerTimeSetListener.
 */
package tech.snaggle.ksw_toolkit;

import android.app.TimePickerDialog;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AutoTimeListenerStub;
import app.ui.BrightnessSeekListener;
import app.ui.ScreenTunerCheckListener;
import app.ui.ScreenTunerClickListener;
import app.ui.ScreenTunerTimeSetListener;
import app.ui.ServiceConnectCoroutine;
import app.ui.layouts.SettingsLayoutHolder;
import app.viewmodel.ScreenTunerViewModel;


import service.ServiceConnectionHandler;

/**
 * Screen tuner: brightness by headlights or by time of day (day and night levels, sunrise and
 * sunset, gradual adjustment) and the automatic theme, all kept by the core service.
 */
public class ScreenTuner extends AppCompatActivity {
    public static int classInit;

    /**
     * Code uses the holder's own field names, such as firstSeekBar and thirdButton, not the layout
     * ids. loadSettings shows which stored value each seek bar and label carries.
     */
    public SettingsLayoutHolder binding;
    /**
     * Holds the bound service that every read and write here goes through. onServiceReady and
     * loadSettings need it set.
     */
    public ScreenTunerViewModel viewModel;
    // Registered with the service after binding, unregistered on leaving.
    public AutoTimeListenerStub autoTimeListener;
    /**
     * Kept so onDestroy can unbind the same connection it bound.
     */
    private ServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_tuner);
        viewModel = new ScreenTunerViewModel();
        binding = new SettingsLayoutHolder(findViewById(R.id.rootLayout), findViewById(R.id.autoThemeByHeadlight),
                findViewById(R.id.autoTheme), findViewById(R.id.autoThemeByTime), findViewById(R.id.autoThemeZLink),
                findViewById(R.id.loadingBar), findViewById(R.id.daylightBrightnessLabel),
                findViewById(R.id.daylightBrightnessBar), findViewById(R.id.daylightHLBrightnessLabel),
                findViewById(R.id.daylightHLBrightnessBar), findViewById(R.id.daySection),
                findViewById(R.id.daySectionText), findViewById(R.id.nightSection), findViewById(R.id.nightSectionText),
                findViewById(R.id.autoTimes), findViewById(R.id.gradualAdjustment), findViewById(R.id.gradualBar),
                findViewById(R.id.gradualSection), findViewById(R.id.gradualLabel), findViewById(R.id.headlightBased),
                findViewById(R.id.resetButton), findViewById(R.id.nightBrightnessLabel),
                findViewById(R.id.nightBrightnessBar), findViewById(R.id.nightHLBrightnessLabel),
                findViewById(R.id.nightHLBrightnessBar), findViewById(R.id.timesSection),
                findViewById(R.id.themeSection), findViewById(R.id.helpButton), findViewById(R.id.closeButton),
                findViewById(R.id.divider), findViewById(R.id.sunriseTimeET), findViewById(R.id.sunsetTimeET),
                findViewById(R.id.timeBased), findViewById(R.id.card), findViewById(R.id.cardText));
        // Check listeners 0 to 4 get one box each and are attached before any value is loaded.
        // Later setChecked calls in loadSettings therefore reach them whenever a box's state
        // changes.
        binding.headlightBased.setOnCheckedChangeListener(new ScreenTunerCheckListener(this, 0));
        binding.timeBased.setOnCheckedChangeListener(new ScreenTunerCheckListener(this, 1));
        binding.autoTheme.setOnCheckedChangeListener(new ScreenTunerCheckListener(this, 2));
        binding.autoTimes.setOnCheckedChangeListener(new ScreenTunerCheckListener(this, 3));
        binding.gradualAdjustment.setOnCheckedChangeListener(new ScreenTunerCheckListener(this, 4));
        // Buttons 11 and 12 are wired before binding, so they respond while the service is still
        // loading. Every other click listener waits for onServiceReady.
        binding.thirdButton.setOnClickListener(new ScreenTunerClickListener(this, 11));
        binding.secondButton.setOnClickListener(new ScreenTunerClickListener(this, 12));
        // Runs before any service value arrives. With both mode boxes still unchecked, the level
        // controls start out disabled.
        onOptionChanged();
        // ServiceConnectCoroutine runs on the main thread once the core service is bound.
        connection = ServiceConnectionHandler.bind(this, service -> new ServiceConnectCoroutine(service, this, null));
    }


    @Override
    protected void onDestroy() {
        // The listener exists only after onServiceReady ran. It is unregistered before
        // unbindService, while the controller can still be reached through the service.
        if (autoTimeListener != null && viewModel.service != null) {
            viewModel.service.getScreenTunerController().unregisterAutoTimeListener(autoTimeListener);
            autoTimeListener = null;
        }
        if (connection != null) {
            // Unbinding after unregistering keeps that order: the service is used one last time,
            // then released.
            unbindService(connection);
            connection = null;
        }
        super.onDestroy();
    }

    /** Shows the service's values, then makes the controls write to it and listens for automatic times. */
    public void onServiceReady() {
        binding.loadingBar.setVisibility(View.GONE);
        // Values are loaded before the seek and click listeners attach. The setProgress and
        // setText calls in loadSettings therefore run with no write-back listener on those
        // controls yet.
        loadSettings();
        // Codes 0 to 4 follow the bars' values in loadSettings: first is daylight, fourth night,
        // second daylight with headlights, fifth night with headlights, and third the gradual
        // minutes.
        binding.firstSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, 0));
        binding.fourthSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, 1));
        binding.secondSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, 2));
        binding.fifthSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, 3));
        binding.thirdSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, 4));
        // Click codes 0 to 10 cover the remaining controls, and codes 11 and 12 were given out in
        // onCreate. The same boxes carry both a check listener and a click listener.
        binding.firstButton.setOnClickListener(new ScreenTunerClickListener(this, 0));
        binding.gradualAdjustment.setOnClickListener(new ScreenTunerClickListener(this, 1));
        binding.headlightBased.setOnClickListener(new ScreenTunerClickListener(this, 2));
        binding.timeBased.setOnClickListener(new ScreenTunerClickListener(this, 3));
        binding.autoTimes.setOnClickListener(new ScreenTunerClickListener(this, 4));
        binding.sunriseTimeET.setOnClickListener(new ScreenTunerClickListener(this, 5));
        binding.sunsetTimeET.setOnClickListener(new ScreenTunerClickListener(this, 6));
        binding.autoTheme.setOnClickListener(new ScreenTunerClickListener(this, 7));
        binding.autoThemeZLink.setOnClickListener(new ScreenTunerClickListener(this, 8));
        binding.autoThemeByTime.setOnClickListener(new ScreenTunerClickListener(this, 9));
        binding.autoThemeByHeadlight.setOnClickListener(new ScreenTunerClickListener(this, 10));
        // Registered last, once every control is loaded and wired.
        autoTimeListener = new AutoTimeListenerStub(this);
        viewModel.service.getScreenTunerController().registerAutoTimeListener(autoTimeListener);
    }

    /** Shows getScreenTuner() on every control; the check listeners set what depends on the boxes. */
    public void loadSettings() {
        JSONObject tuner;
        try {
            // Malformed JSON becomes an IllegalStateException, so the load stops instead of
            // showing some values. Missing keys fall back to the opt defaults: false, empty text
            // or 0.
            tuner = new JSONObject(viewModel.service.getScreenTunerController().getScreenTuner());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        binding.headlightBased.setChecked(tuner.optBoolean("isHeadlightBasedEnabled"));
        binding.timeBased.setChecked(tuner.optBoolean("isTimeBasedEnabled"));
        binding.autoTimes.setChecked(tuner.optBoolean("autoTimes"));
        binding.gradualAdjustment.setChecked(tuner.optBoolean("gradualAdjustment"));
        binding.autoTheme.setChecked(tuner.optBoolean("autoTheme"));
        binding.autoThemeZLink.setChecked(tuner.optBoolean("autoThemeZLink"));
        binding.autoThemeByTime.setChecked(tuner.optBoolean("autoThemeByTime"));
        binding.autoThemeByHeadlight.setChecked(tuner.optBoolean("autoThemeByHeadlight"));
        binding.sunriseTimeET.setText(tuner.optString("sunriseAt"));
        binding.sunsetTimeET.setText(tuner.optString("sunsetAt"));
        // Each bar and its label show the same number. For example, daylightBrightness 80 puts the
        // first bar at 80 and its label at "80 %".
        showLevel(binding.firstSeekBar, binding.volumeLabel, tuner.optInt("daylightBrightness"));
        showLevel(binding.fourthSeekBar, binding.sliderValueLabel, tuner.optInt("nightBrightnessLevel"));
        showLevel(binding.secondSeekBar, binding.titleText, tuner.optInt("daylightHLBrightness"));
        showLevel(binding.fifthSeekBar, binding.sliderLabel, tuner.optInt("nightHLBrightnessLevel"));
        // For example, gradualAdjustmentTime 15 sets the third bar to 15 and fills the label's
        // format with "15". A missing key shows 0.
        int minutes = tuner.optInt("gradualAdjustmentTime");
        binding.thirdSeekBar.setProgress(minutes);
        binding.sectionThreeLabel.setText(getString(R.string.gradual_adjustment_before_x_mins, String.valueOf(minutes)));
    }

    /**
     * setProgress clamps to the bar's range, but the label shows the raw number as given.
     */
    private static void showLevel(SeekBar bar, TextView label, int percent) {
        bar.setProgress(percent);
        label.setText(percent + " %");
    }

    /** A brightness mode or the automatic theme changed: the levels are usable while a mode is on. */
    public void onOptionChanged() {
        // Either mode enables all five level bars and the gradual box. With both unchecked, all
        // six are disabled. The theme boxes are not touched here.
        boolean tuning = binding.headlightBased.isChecked() || binding.timeBased.isChecked();
        binding.firstSeekBar.setEnabled(tuning);
        binding.secondSeekBar.setEnabled(tuning);
        binding.fourthSeekBar.setEnabled(tuning);
        binding.fifthSeekBar.setEnabled(tuning);
        binding.gradualAdjustment.setEnabled(tuning);
        binding.thirdSeekBar.setEnabled(tuning);
    }

    /** Opens a 24-hour time picker at the field's time; ScreenTunerTimeSetListener stores the pick under configKey. */
    public void selectTime(EditText field, String configKey) {
        // Midnight is the fallback for any field text that cannot be read as hour and minute.
        int hour = 0;
        int minute = 0;
        // "06:30" gives 6 and 30. "6" or empty text split into a single part and stay at 0:00.
        // "ab:cd" reaches the catch and also opens at 0:00.
        String[] parts = field.getText().toString().split(":");
        if (parts.length == 2) {
            try {
                hour = Integer.parseInt(parts[0].trim());
                minute = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException e) {
                hour = 0;
                minute = 0;
            }
        }
        // The final true selects the 24-hour view. The listener gets the field and configKey, so
        // it can show the pick and store it.
        new TimePickerDialog(this, new ScreenTunerTimeSetListener(field, this, configKey), hour, minute, true).show();
    }
}
