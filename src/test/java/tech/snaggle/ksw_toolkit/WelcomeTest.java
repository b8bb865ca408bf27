/*
 * Runs the Welcome launcher with a real ADB check. One test lets it start the default shell and
 * expects MainMenu to open; the other points the adb.shell property at a missing path and expects
 * the error screen and its dialog. waitFor drains the main looper and sleeps between checks, so
 * work on shell threads can post back, and it fails after about 5 s. shells lists the test
 * process's live child processes, which shows that the check's shell has ended after answering.
 */
package tech.snaggle.ksw_toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher checks ADB access, then opens the main menu or shows error 103. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @After
    public void tearDown() {
        // Cleared after each test so the bad shell path cannot carry over into the next one.
        System.clearProperty("adb.shell");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms bound the wait at about 5 s.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Set<Long> shells() {
        return ProcessHandle.current().children().filter(ProcessHandle::isAlive)
                .map(ProcessHandle::pid).collect(Collectors.toSet());
    }

    @Test
    public void launcherOpensMainMenuOnceWhoamiAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Welcome.class.getName(), launch.getComponent().getClassName());
        // Children alive before the launch; any child added afterwards belongs to the check.
        Set<Long> before = shells();
        Welcome welcome = Robolectric.buildActivity(Welcome.class, launch).setup().get();
        waitFor(welcome::isFinishing);
        // Stage 'C' is what the view model holds after a successful check.
        assertEquals('C', welcome.viewModel.stage);
        assertEquals(MainMenu.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The check's shell is disconnected once it answered.
        waitFor(() -> before.containsAll(shells()));
    }

    @Test
    public void shellThatCannotStartShowsError103() throws Exception {
        // A path that cannot be executed makes starting the shell fail.
        System.setProperty("adb.shell", "/nonexistent/adb-shell");
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        waitFor(() -> welcome.binding.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, welcome.binding.loadingLayout.getVisibility());
        assertEquals(welcome.getString(R.string.app_not_compatible_adb) + "\n\nError: 103",
                welcome.binding.errorText.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The screen stays open until the dialog's neutral button is pressed, and even then it
        // starts no other activity.
        assertFalse(welcome.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
