/*
 * Shows and edits the core service's own switches and four head-unit preferences. onCreate
 * registers an import launcher that picks content and an export launcher that creates a JSON
 * document, both answered by ImportExportResultCallback. It then wires only the close button and
 * binds the service. onServiceConnected attaches every other listener and calls loadSettings. The
 * service switches read from the getSettings() JSON, and the head-unit switches read integer
 * values from PreferenceDefaults.
 */
package tech.snaggle.ksw_toolkit;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.ui.ImportExportResultCallback;
import app.ui.SettingsClickListener;
import app.ui.SettingsConnectContinuation;
import app.ui.SettingsSwitchListener;
import app.ui.ToggleSwitchListener;
import app.ui.layouts.SettingsBinding;


import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceDefaults;

import service.ServiceConnectionHandler;

import viewmodel.SettingsViewModel;

/**
 * The service's switches, the head unit's own settings, reset, reboot, and the config's export,
 * share and import.
 */
public class Settings extends AppCompatActivity {
    public static int CLASS_MARKER;
    /** Head-unit settings with a switch each; a checked switch writes 1, an unchecked one 0. */
    private static final String[] HEAD_UNIT_KEYS = {"Mode_key", "Map_key", "phone_key", "Backlight_auto_set"};

    public SettingsViewModel viewModel;
    public SettingsBinding binding;
    public ActivityResultLauncher importResultLauncher;
    public ActivityResultLauncher exportResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        viewModel = new SettingsViewModel();
        binding = new SettingsBinding(findViewById(R.id.rootLayout), findViewById(R.id.progressView),
                findViewById(R.id.startAtBootSwitch), findViewById(R.id.logMcuEventsSwitch),
                findViewById(R.id.crashLogSwitch), findViewById(R.id.modeKeySwitch),
                findViewById(R.id.mapKeySwitch), findViewById(R.id.phoneKeySwitch),
                findViewById(R.id.backlightAutoSwitch), findViewById(R.id.resetButton),
                findViewById(R.id.rebootButton), findViewById(R.id.shareButton),
                findViewById(R.id.exportButton), findViewById(R.id.importButton),
                findViewById(R.id.closeButton));
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // both are created in onCreate. Code 1 marks import and code 0 marks export for the shared
        // callback.
        importResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ImportExportResultCallback(this, 1));
        exportResultLauncher = registerForActivityResult(
                new ActivityResultContracts.CreateDocument("application/json"), new ImportExportResultCallback(this, 0));
        // Close is wired before binding, so the screen can be left while the service is still
        // loading.
        binding.closeButton.setOnClickListener(new SettingsClickListener(this, 5));
        // SettingsConnectContinuation runs on the main thread once the core service is bound.
        ServiceConnectionHandler.bind(this, service -> new SettingsConnectContinuation(service, this, null));
    }


    /**
     * Listeners attach only now, so no switch can write before the service is bound. The values
     * load last, and setChecked does not fire the click listeners just attached.
     */
    public void onServiceConnected() {
        binding.progressView.setVisibility(View.GONE);
        // These two keys are the service's own settings and go through ToggleSwitchListener. The
        // crash-log switch gets a click listener of its own instead.
        binding.startAtBootSwitch.setOnClickListener(
                new ToggleSwitchListener(this, "startAtBoot", binding.startAtBootSwitch, 0));
        binding.logMcuEventsSwitch.setOnClickListener(
                new ToggleSwitchListener(this, "logMcuEvents", binding.logMcuEventsSwitch, 0));
        binding.crashLogSwitch.setOnClickListener(new SettingsClickListener(this, 1));
        SwitchCompat[] headUnitSwitches = headUnitSwitches();
        // Walks keys and switches by the same index, so both must keep equal length and order.
        for (int i = 0; i < HEAD_UNIT_KEYS.length; i++) {
            headUnitSwitches[i].setOnClickListener(
                    new SettingsSwitchListener(headUnitSwitches[i], this, HEAD_UNIT_KEYS[i], 1, 0));
        }
        binding.resetButton.setOnClickListener(new SettingsClickListener(this, 0));
        binding.rebootButton.setOnClickListener(new SettingsClickListener(this, 2));
        binding.shareButton.setOnClickListener(new SettingsClickListener(this, 3));
        binding.importButton.setOnClickListener(new SettingsClickListener(this, 4));
        // The create-document request suggests this file name, and the export callback receives
        // the place the user chose.
        binding.exportButton.setOnClickListener(view -> exportResultLauncher.launch("KSW-ToolKit.json"));
        loadSettings();
    }

    /** Shows the service's settings and the head unit's on the switches. */
    public void loadSettings() {
        try {
            // Unlike opt calls, getBoolean throws when a key is missing or not a boolean. That
            // turns the whole load into an IllegalStateException.
            JSONObject settings = new JSONObject(viewModel.toolKitService.getSettingsControl().getSettings());
            binding.startAtBootSwitch.setChecked(settings.getBoolean("startAtBoot"));
            binding.logMcuEventsSwitch.setChecked(settings.getBoolean("logMcuEvents"));
            binding.crashLogSwitch.setChecked(settings.getBoolean("uploadCrashLog"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PreferenceDefaults preferences = new PreferenceDefaults(this);
        SwitchCompat[] headUnitSwitches = headUnitSwitches();
        for (int i = 0; i < HEAD_UNIT_KEYS.length; i++) {
            // Only exactly 1 shows as on. A missing key reads the default 0, and any other value
            // such as 2 also shows off.
            headUnitSwitches[i].setChecked(preferences.getInt(HEAD_UNIT_KEYS[i], 0) == 1);
        }
    }

    /**
     * Builds a new array on each call, in HEAD_UNIT_KEYS order.
     */
    private SwitchCompat[] headUnitSwitches() {
        return new SwitchCompat[] {binding.modeKeySwitch, binding.mapKeySwitch, binding.phoneKeySwitch,
                binding.backlightAutoSwitch};
    }
}
