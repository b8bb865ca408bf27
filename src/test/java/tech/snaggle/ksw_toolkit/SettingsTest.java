/*
 * Checks the Settings activity against a registered CoreService: its switches write both the
 * service's settings JSON and Android system settings, and its buttons reboot, share, export and
 * import the service's config. open builds the activity and drains the main looper, so the service
 * connection has filled the switches before any check. File choices are simulated by pick, which
 * answers the picker intent started by the last click with a file URI. Import failures surface as
 * alert dialogs read through latestDialogMessage, and one run without a registered service checks
 * that the binding failure closes the screen.
 */
package tech.snaggle.ksw_toolkit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings.System;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tech.snaggle.ksw_toolkit.core.service.CoreService;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static Settings open() {
        // Any CoreServiceHost.register call must come before this, so the screen binds to that
        // service during setup.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return settings;
    }

    private static JSONObject serviceSettings(CoreService core) throws Exception {
        // Reparsed on each call, so every assertion sees the service's current values.
        return new JSONObject(core.getSettingsControl().getSettings());
    }

    /** Answers the file picker that the last click opened with the given file. */
    private static void pick(Settings settings, File file) {
        // Takes the next activity-for-result intent, so each pick must follow exactly one click
        // that opened a picker; receiveResult then delivers the file URI as if the user had chosen
        // it.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(getMainLooper()).idle();
    }

    private static String latestDialogMessage() {
        // Reads the most recent alert, so it must run right after the dialog under test appears.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void switchesWriteTheServiceAndTheHeadUnitAndResetRestoresBoth() throws Exception {
        CoreService core = CoreServiceHost.register();
        Settings settings = open();
        // startAtBoot starts on, so the click below turns it off.
        assertTrue(settings.binding.startAtBootSwitch.isChecked());
        settings.binding.startAtBootSwitch.performClick();
        settings.binding.modeKeySwitch.performClick();
        settings.binding.crashLogSwitch.performClick();
        // Each click writes at once, so no looper idle is needed before reading the service.
        assertFalse(serviceSettings(core).getBoolean("startAtBoot"));
        assertTrue(serviceSettings(core).getBoolean("uploadCrashLog"));
        // The mode-key switch writes the system setting Mode_key, 1 when on.
        assertEquals(1, System.getInt(settings.getContentResolver(), "Mode_key"));
        // The crash-log switch also writes allowSubmittingCrashlogs into the app's own
        // preferences.
        assertTrue(settings.getSharedPreferences("tech.snaggle.ksw_toolkit.preferences", 0)
                .getBoolean("allowSubmittingCrashlogs", false));

        // Reset restores the service defaults and the head-unit system values, Mode_key back to 0
        // and Voice_key to 2, and the switches redraw to match.
        settings.binding.resetButton.performClick();
        assertTrue(serviceSettings(core).getBoolean("startAtBoot"));
        assertEquals(0, System.getInt(settings.getContentResolver(), "Mode_key"));
        assertEquals(2, System.getInt(settings.getContentResolver(), "Voice_key"));
        assertTrue(settings.binding.startAtBootSwitch.isChecked());
        assertFalse(settings.binding.modeKeySwitch.isChecked());
        assertTrue(settings.binding.phoneKeySwitch.isChecked());
    }

    @Test
    public void rebootReachesTheService() {
        CoreService core = CoreServiceHost.register();
        open().binding.rebootButton.performClick();
        // rebootRequested on the service object is the only effect checked.
        assertTrue(core.rebootRequested);
    }

    @Test
    public void shareOffersTheExportedConfigThroughTheFileProvider() throws Exception {
        CoreService core = CoreServiceHost.register();
        Settings settings = open();
        settings.binding.shareButton.performClick();
        // Share wraps a send intent in a chooser, and the inner intent's stream extra holds the
        // exported config's URI.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme means the file is served through a FileProvider, and reading it through
        // the resolver must give the exact config text.
        assertEquals("content", uri.getScheme());
        try (InputStream in = settings.getContentResolver().openInputStream(uri)) {
            assertEquals(core.getConfig(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void exportWritesTheConfigAndImportReplacesIt() throws Exception {
        CoreService core = CoreServiceHost.register();
        Settings settings = open();
        // The file sits in the app's files directory, which the activity can read and write
        // through a file URI.
        File file = new File(settings.getFilesDir(), "chosen.json");
        settings.binding.exportButton.performClick();
        pick(settings, file);
        assertEquals(core.getConfig(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        JSONObject config = new JSONObject(core.getConfig());
        // Only startAtBoot changes, so the import's effect shows on that one key and its switch.
        config.getJSONObject("settings").put("startAtBoot", false);
        // toString(2) writes indented JSON, which the import must read the same as the exported
        // text.
        Files.write(file.toPath(), config.toString(2).getBytes(StandardCharsets.UTF_8));
        settings.binding.importButton.performClick();
        pick(settings, file);
        assertFalse(serviceSettings(core).getBoolean("startAtBoot"));
        assertFalse(settings.binding.startAtBootSwitch.isChecked());
        // Success is reported by a toast, failures by a dialog.
        assertEquals(settings.getString(R.string.import_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFileAndARefusedConfigEachShowTheirDialog() throws Exception {
        CoreService core = CoreServiceHost.register();
        Settings settings = open();
        String before = core.getConfig();
        File file = new File(settings.getFilesDir(), "chosen.json");
        // A zero-byte file gives the file_empty message.
        Files.write(file.toPath(), new byte[0]);
        settings.binding.importButton.performClick();
        pick(settings, file);
        assertEquals(settings.getString(R.string.file_empty), latestDialogMessage());

        // Valid JSON without the expected sections is refused: the message begins with "Import
        // failed: " and the service config stays exactly as before.
        Files.write(file.toPath(), "{\"foo\": 1}".getBytes(StandardCharsets.UTF_8));
        settings.binding.importButton.performClick();
        pick(settings, file);
        assertTrue(latestDialogMessage().startsWith("Import failed: "));
        assertEquals(before, core.getConfig());
    }

    @Test
    public void aFailedBindingShowsADialogThatFinishesTheScreen() {
        // No service is registered, so binding fails and an alert is shown; its positive button
        // finishes the screen.
        Settings settings = open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(settings.isFinishing());
    }
}
