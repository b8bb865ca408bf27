/*
 * Exercises the ButtonMapper screen against a CoreService that each test registers. A test selects
 * a mapping button, picks an action type, and choose clicks the matching row in the list dialog.
 * The test then reads the strategy that the service's event control holds for that button's event
 * id, and the label shown on the button. Helpers open the activity and drain the main looper after
 * clicks so posted work is done. Tasker status and the no-service dialog are checked through the
 * view model and Robolectric's shadows.
 */
package tech.snaggle.ksw_toolkit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import apps.AppEntry;

import java.time.Duration;

import net.dinglisch.android.taskerm.TaskerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tech.snaggle.ksw_toolkit.core.service.CoreService;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

/** Button mapper through its Intent, its own listeners and the core-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ButtonMapperTest {
    /**
     * Empty event data, passed to every getStrategyForEvent lookup.
     */
    static final byte[] NO_DATA = new byte[0];
    static final String TASKER = "net.dinglisch.android.taskerm";
    /**
     * The package and permission that the Tasker test installs, denies and grants through
     * Robolectric's package-manager and application shadows.
     */
    static final String RUN_TASKS = "net.dinglisch.android.tasker.PERMISSION_RUN_TASKS";
    /**
     * Holds the registered service so assertions can read its event control.
     */
    CoreService core;

    ButtonMapper open() {
        ButtonMapper m = Robolectric.buildActivity(ButtonMapper.class,
                new Intent(RuntimeEnvironment.getApplication(), ButtonMapper.class)).setup().get();
        idle();
        return m;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(ButtonMapper m, int id) {
        m.findViewById(id).performClick();
        idle();
    }

    /** Clicks the row whose entry has this action in the open list; the choice lands 250 ms later. */
    static void choose(ButtonMapper m, app.ui.filter.AppSelectAdapter shown, String action) {
        // The dialog has its own window, so the list is searched from that window's decor view and
        // not from the activity's views.
        RecyclerView list = find(m.listDialog.getWindow().getDecorView());
        assertNotNull(list);
        // Matches by the entry's action and then clicks child i. Child index i equals adapter
        // position i only while the list is unscrolled.
        for (int i = 0; i < shown.getItemCount(); i++) {
            if (((AppEntry) shown.items.get(i)).action.equals(action)) {
                list.getChildAt(i).performClick();
                // 300 ms of looper time covers the 250 ms delay before the choice is applied.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return;
            }
        }
        // Reached only when no entry carries the action.
        fail("no entry " + action);
    }

    /**
     * Depth-first search returning the first RecyclerView found, or null when the tree holds none.
     */
    static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void assignsKeyEventAppAndNothingThroughTheEventControl() {
        core = CoreServiceHost.register();
        ButtonMapper m = open();
        Button voice = m.binding.voiceBtn;
        // A label is the button's name, a line break and its assignment. "-" means nothing is set.
        assertEquals("VoiceCommandButton\n-", voice.getText().toString());

        voice.performClick();
        idle();
        // Clicking selects the button so that the next action is applied to it.
        assertTrue(voice.isSelected());
        click(m, R.id.keyEventBtn);
        // "3" is the code of KEYCODE_HOME, as the new label shows. It is stored for event 0, which
        // belongs to the voice button.
        choose(m, m.keyEventsListAdapter, "3");
        assertEquals("KeyEvent:3", core.eventControl.getStrategyForEvent(0, NO_DATA));
        assertEquals("VoiceCommandButton\nKeyEvent KEYCODE_HOME", voice.getText().toString());
        // The list dialog is cleared once the choice lands.
        assertNull(m.listDialog);

        // The volume-up button goes through ButtonMapperActionListener; it gets an app of getApps().
        Button volumeUp = m.binding.volumeIncBtn;
        volumeUp.performClick();
        idle();
        assertTrue(volumeUp.isSelected());
        // Selecting another button deselects the previous one.
        assertFalse(voice.isSelected());
        click(m, R.id.startAppBtn);
        choose(m, m.appsListAdapter, "tech.snaggle.ksw_toolkit");
        assertEquals("StartApp:tech.snaggle.ksw_toolkit", core.eventControl.getStrategyForEvent(23, NO_DATA));
        assertTrue(volumeUp.getText().toString().startsWith("VolumeIncrease\nStartApp "));
        // Assigning event 23 leaves the entry for event 0 unchanged.
        assertEquals("KeyEvent:3", core.eventControl.getStrategyForEvent(0, NO_DATA));

        click(m, R.id.noAssignmentBtn);
        // No assignment is stored as a strategy with an empty argument. A reset, by contrast,
        // removes the entry.
        assertEquals("NoAssignment:", core.eventControl.getStrategyForEvent(23, NO_DATA));
        assertEquals("VolumeIncrease\nNoAssignment", volumeUp.getText().toString());
    }

    @Test
    public void resetLayoutClearsTheAssignments() {
        core = CoreServiceHost.register();
        ButtonMapper m = open();
        m.binding.mediaNextBtn.performClick();
        click(m, R.id.mcuCommandBtn);
        // MCU command "0" is labelled VoiceCommandButton.
        choose(m, m.mcuCommandsListAdapter, "0");
        assertEquals("McuCommand:0", core.eventControl.getStrategyForEvent(20, NO_DATA));
        assertEquals("MediaNext\nMcuCommand VoiceCommandButton", m.binding.mediaNextBtn.getText().toString());

        click(m, R.id.resetLayoutBtn);
        // After the reset the lookup returns null and the label falls back to "-".
        assertNull(core.eventControl.getStrategyForEvent(20, NO_DATA));
        assertEquals("MediaNext\n-", m.binding.mediaNextBtn.getText().toString());
    }

    @Test
    public void focusMovesStoreTheirPosition() {
        core = CoreServiceHost.register();
        ButtonMapper m = open();
        m.binding.knobTiltDownBtn.requestFocus();
        // Focus alone, without a click, records the focused button's event id: 4 for knob tilt
        // down and 23 for volume up.
        assertEquals(4, m.viewModel.counter.position);
        m.binding.volumeIncBtn.requestFocus();
        assertEquals(23, m.viewModel.counter.position);
        assertFalse(m.binding.knobTiltDownBtn.isFocused());
    }

    @Test
    public void helpOpensItsScreenAndCloseFinishes() {
        core = CoreServiceHost.register();
        ButtonMapper m = open();
        click(m, R.id.helpBtn);
        Intent help = shadowOf(m).getNextStartedActivity();
        assertEquals(tech.snaggle.ksw_toolkit.help.ButtonMapperHelp.class.getName(), help.getComponent().getClassName());
        // The started Intent is used to build the help activity so its title can be checked.
        assertEquals(m.getString(R.string.button_mapper_help), Robolectric.buildActivity(
                tech.snaggle.ksw_toolkit.help.ButtonMapperHelp.class, help).setup().get().getTitle().toString());
        click(m, R.id.closeBtn);
        assertTrue(m.isFinishing());
    }

    @Test
    public void taskerStatusGivesItsOutcome() {
        Application app = RuntimeEnvironment.getApplication();
        core = CoreServiceHost.register();
        // Not installed: the click ends without a toast, a list or a request.
        ButtonMapper m = open();
        assertEquals(TaskerIntent.Status.NotInstalled, m.viewModel.taskerStatus);
        click(m, R.id.taskerTaskBtn);
        assertNull(ShadowToast.getLatestToast());
        assertNull(m.listDialog);
        assertNull(shadowOf(m).getLastRequestedPermission());

        // Installed without the permission: the click asks for it.
        PackageInfo tasker = new PackageInfo();
        tasker.packageName = TASKER;
        tasker.applicationInfo = new ApplicationInfo();
        tasker.applicationInfo.packageName = TASKER;
        // The package and the denied permission are set before a new screen opens, so that screen
        // reads NoPermission when it loads.
        shadowOf(app.getPackageManager()).installPackage(tasker);
        shadowOf(app).denyPermissions(RUN_TASKS);
        m = open();
        assertEquals(TaskerIntent.Status.NoPermission, m.viewModel.taskerStatus);
        click(m, R.id.taskerTaskBtn);
        ShadowActivity.PermissionsRequest request = shadowOf(m).getLastRequestedPermission();
        // Request code 0 is reused below when the answer is delivered.
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{RUN_TASKS}, request.requestedPermissions);
        assertNull(ShadowToast.getLatestToast());

        // Granted (the status is read again on the answer), but Tasker has no tasks: the toast says so.
        shadowOf(app).grantPermissions(RUN_TASKS);
        // 0 is PackageManager.PERMISSION_GRANTED.
        m.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0});
        assertEquals(TaskerIntent.Status.OK, m.viewModel.taskerStatus);
        click(m, R.id.taskerTaskBtn);
        assertEquals(m.getString(R.string.no_tasker_tasks), ShadowToast.getTextOfLatestToast());
        assertNull(m.listDialog);
    }

    @Test
    public void serviceFailureDialogFinishesTheScreen() {
        // No core service registered: the binding gives no binder.
        ButtonMapper m = open();
        // Without a binder the view model holds no service.
        assertNull(m.viewModel.toolKitService);
        assertEquals(View.GONE, m.progressView.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(m.getString(R.string.try_another_time), shadowOf(dialog).getMessage().toString());
        // The screen stays open until the dialog's button is pressed.
        assertFalse(m.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(m.isFinishing());
    }
}
