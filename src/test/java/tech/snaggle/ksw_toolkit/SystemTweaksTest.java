/*
 * Exercises the SystemTweaks activity: switches and radio choices write the service's
 * system-tweaks JSON, the tablet-mode list adds and removes packages, reset restores the defaults,
 * buttons open other screens or run a shell command, and D-pad keys skip the auto-volume button
 * while it is hidden. The helpers open the activity and drain the main looper, click by view id
 * and idle, and read the service JSON afresh on each call. List ticks go through tick, which lets
 * 300 ms of looper time pass so the delayed send has run. Every test registers a CoreService
 * before open, except the one that checks the failure dialog.
 */
package tech.snaggle.ksw_toolkit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import apps.AppEntry;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tech.snaggle.ksw_toolkit.core.service.CoreService;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

/** System tweaks through its Intent, its own listeners and the core-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SystemTweaksTest {
    /**
     * A package added to the package manager so the tablet-mode list has one launchable app to
     * tick.
     */
    static final String NAV = "com.example.nav";

    static SystemTweaks open() {
        SystemTweaks t = Robolectric.buildActivity(SystemTweaks.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemTweaks.class)).setup().get();
        idle();
        return t;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(SystemTweaks t, int id) {
        // Looks the view up by id in the activity, so the id must be in its current layout.
        t.findViewById(id).performClick();
        idle();
    }

    static boolean checked(SystemTweaks t, int id) {
        // Casts to CompoundButton, so it suits switches and radio buttons only.
        return ((CompoundButton) t.findViewById(id)).isChecked();
    }

    static JSONObject tweaks(CoreService core) throws Exception {
        return new JSONObject(core.getSystemTweaksController().getSystemTweaks());
    }

    /** Ticks or unticks the list row of this package; the choice reaches the service 250 ms later. */
    static void tick(SystemTweaks t, String pkg) {
        // Child i matches item i only while the list shows its first row at the top, as it does
        // with the single app used here.
        RecyclerView list = (RecyclerView) t.binding.recyclerContainer;
        for (int i = 0; i < t.appsAdapter.items.size(); i++) {
            // The entry's action holds the package name, which is what the test matches on.
            if (((AppEntry) t.appsAdapter.items.get(i)).action.equals(pkg)) {
                list.getChildAt(i).performClick();
                // 300 ms of looper time passes the 250 ms delay, so the service holds the tick
                // before this returns.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return;
            }
        }
        // Reached only when no row carries the package.
        fail("no row " + pkg);
    }

    @Test
    public void switchesAndTabletModeAppsReachTheServiceAndShowAgain() throws Exception {
        CoreService core = CoreServiceHost.register();
        ComponentName nav = new ComponentName(NAV, NAV + ".Main");
        // The activity plus a MAIN/LAUNCHER filter makes the package show up in launcher queries,
        // which fill the list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(nav);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(nav, launcher);
        SystemTweaks t = open();
        assertEquals(View.GONE, t.binding.progressBar.getVisibility());
        // This app is filtered out of the tablet-mode list.
        assertEquals(1, t.appsAdapter.items.size());

        click(t, R.id.autoVolumeSwitch);
        click(t, R.id.hideTopBarSwitch);
        assertTrue(tweaks(core).getBoolean("autoVolume"));
        assertTrue(tweaks(core).getBoolean("hideTopBar"));
        // The configure button shows only while auto volume is on.
        assertEquals(View.VISIBLE, t.binding.configureAutoVolume.getVisibility());

        // Tablet mode on enables its two choices; "selected apps", then an app ticked, unticked, ticked.
        assertFalse(t.binding.radioThree.isEnabled());
        // radioThree stays disabled until tablet mode is on.
        click(t, R.id.tabletModeSwitch);
        assertTrue(t.binding.radioThree.isEnabled());
        click(t, R.id.tabletModeSelectedApps);
        assertTrue(tweaks(core).getBoolean("tabletModePerApp"));
        click(t, R.id.selectAppsButton);
        assertEquals(View.VISIBLE, t.binding.footerLayout.getVisibility());
        // focusArea is 2 while the app list is open and back to 1 after done.
        assertEquals(2, t.viewModel.focusArea);
        tick(t, NAV);
        // The ticked package is stored as a one-element JSON array.
        assertEquals("[\"" + NAV + "\"]", tweaks(core).getJSONArray("tabletModeApps").toString());
        tick(t, NAV);
        assertEquals(0, tweaks(core).getJSONArray("tabletModeApps").length());
        // Ticked a third time so the next screen has a stored app to show.
        tick(t, NAV);
        click(t, R.id.appsDoneButton);
        assertEquals(View.GONE, t.binding.footerLayout.getVisibility());
        assertEquals(1, t.viewModel.focusArea);

        // A new screen shows what the service holds.
        SystemTweaks again = open();
        // The second activity binds the same registered service, so its widgets show the first
        // screen's writes.
        assertTrue(checked(again, R.id.autoVolumeSwitch) && checked(again, R.id.hideTopBarSwitch));
        assertTrue(checked(again, R.id.tabletModeSwitch) && checked(again, R.id.tabletModeSelectedApps));
        assertFalse(checked(again, R.id.tabletModeAllApps));
        // Position 0 is the only row, the package ticked last.
        assertTrue(again.appsAdapter.checkedPositions.contains(0));

        // Tablet mode off clears both choices and the app list (click 2).
        click(again, R.id.tabletModeSwitch);
        // Switching tablet mode off also clears tabletModePerApp and the stored apps, and unticks
        // every row.
        assertFalse(tweaks(core).getBoolean("tabletModePerApp"));
        assertEquals(0, tweaks(core).getJSONArray("tabletModeApps").length());
        assertTrue(again.appsAdapter.checkedPositions.isEmpty());
    }

    @Test
    public void tabletModeWithNoChoiceStaysOnAcrossAnotherSwitch() {
        CoreServiceHost.register();
        SystemTweaks t = open();
        // Tablet mode is on with neither radio chosen; the other switch's write must not turn it
        // back off.
        click(t, R.id.tabletModeSwitch);
        click(t, R.id.hideTopBarSwitch);
        assertTrue(checked(t, R.id.tabletModeSwitch) && t.binding.radioThree.isEnabled());
    }

    @Test
    public void resetRestoresTheDefaults() throws Exception {
        CoreService core = CoreServiceHost.register();
        SystemTweaks t = open();
        click(t, R.id.autoVolumeSwitch);
        click(t, R.id.tabletModeSwitch);
        click(t, R.id.tabletModeAllApps);
        // Added straight to the service, so reset has to clear an app the screen never ticked.
        core.getSystemTweaksController().addTabletModeApp(NAV);
        assertTrue(tweaks(core).getBoolean("tabletMode"));

        click(t, R.id.resetTweaksButton);
        JSONObject defaults = tweaks(core);
        // One assertion for both keys: either one still true fails it.
        assertFalse(defaults.getBoolean("autoVolume") || defaults.getBoolean("tabletMode"));
        assertEquals(0, defaults.getJSONArray("tabletModeApps").length());
        assertFalse(checked(t, R.id.autoVolumeSwitch) || checked(t, R.id.tabletModeSwitch) || checked(t, R.id.tabletModeAllApps));
        assertEquals(View.GONE, t.binding.configureAutoVolume.getVisibility());
    }

    @Test
    public void taskerLogGrantReachesTheAdbShell() throws Exception {
        // The ADB stand-in's shell gets a `pm` that writes down its arguments.
        File dir = Files.createTempDirectory("adb").toFile();
        File args = new File(dir, "pm.args");
        File pm = new File(dir, "pm");
        // The script saves pm's arguments to pm.args; the shell script puts dir first on PATH so
        // commands run in it find that pm.
        Files.writeString(pm.toPath(), "#!/bin/sh\necho \"$@\" > " + args + "\n");
        File shell = new File(dir, "shell");
        Files.writeString(shell.toPath(), "#!/bin/sh\nPATH=" + dir + ":$PATH exec /bin/sh\n");
        assertTrue(pm.setExecutable(true) && shell.setExecutable(true));
        // adb.shell names the shell program the ADB code starts; it is cleared in finally so later
        // tests use the default.
        System.setProperty("adb.shell", shell.getPath());
        try {
            CoreServiceHost.register();
            SystemTweaks t = open();
            click(t, R.id.taskerReadLogsButton);
            // Polls up to 250 × 20 ms = 5 s for the file, since the command runs off the test
            // thread.
            for (int i = 0; i < 250 && !args.exists(); i++) {
                Thread.sleep(20);
            }
            // The file can exist before echo has finished writing to it, so a short wait follows.
            Thread.sleep(100);
            // echo adds the trailing newline.
            assertEquals("grant net.dinglisch.android.taskerm android.permission.READ_LOGS\n", Files.readString(args.toPath()));
        } finally {
            System.clearProperty("adb.shell");
        }
    }

    @Test
    public void adbShellAndAutoVolumeEntriesOpenTheirScreens() {
        CoreServiceHost.register();
        SystemTweaks t = open();
        click(t, R.id.adbShellButton);
        // Each button's started activity is taken from the activity's queue in click order.
        assertEquals(AdbShellActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        click(t, R.id.configureAutoVolumeButton);
        assertEquals(AutoVolumeConfig.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        click(t, R.id.closeTweaksButton);
        assertTrue(t.isFinishing());
    }

    @Test
    public void dpadStepsOverTheVolumeButtonOnlyWhileItShows() {
        CoreServiceHost.register();
        SystemTweaks t = open();
        View above = t.binding.switchAboveAutoVolume;
        View button = t.binding.configureAutoVolume;
        View below = t.binding.switchBelowAutoVolume;
        // Only key-down events are sent, which is when the listeners act.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        // Hidden: the listeners leave the key to the default handling.
        above.requestFocus();
        // false means the key was left to the default handling.
        assertFalse(above.dispatchKeyEvent(down));
        click(t, R.id.autoVolumeSwitch);
        // Once auto volume shows the button, the listener consumes the key and moves focus onto
        // the button.
        assertTrue(above.dispatchKeyEvent(down));
        assertTrue(button.isFocused());
        assertTrue(button.dispatchKeyEvent(down));
        assertTrue(below.isFocused());
        // Up from below goes back through the button to the switch above.
        assertTrue(below.dispatchKeyEvent(up));
        assertTrue(button.isFocused());
        assertTrue(button.dispatchKeyEvent(up));
        assertTrue(above.isFocused());
    }

    @Test
    public void serviceFailureDialogFinishesTheScreen() {
        // No core service registered: the binding gives no binder.
        SystemTweaks t = open();
        // With no binder, the view model holds no service.
        assertNull(t.viewModel.service);
        assertEquals(View.GONE, t.binding.progressBar.getVisibility());
        // The latest dialog is the failure alert with the try-another-time message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(t.getString(R.string.try_another_time), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(t.isFinishing());
    }
}
