/*
 * Drives MainMenu under Robolectric through its start-up. Start-up sends shell commands to check
 * and start the core service, binds the service and sets the view model's state to 'R' when ready
 * or 'F' on failure. start waits on that state with WelcomeTest.waitFor, click drains the main
 * looper after a click, and started reads the next activity the menu launched. tearDown clears the
 * adb.shell property, resets BillingClientImpl and ends the activity, so a test's shell script,
 * purchases and menu do not carry over to the next test.
 */
package tech.snaggle.ksw_toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.snaggle.ksw_toolkit.WelcomeTest.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;
import tech.snaggle.ksw_toolkit.help.MainMenuHelp;

/** The main menu finds, starts and binds the core service, opens the tools, help and credits. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private ActivityController<MainMenu> controller;
    private MainMenu menu;

    @After
    public void tearDown() {
        System.clearProperty("adb.shell");
        BillingClientImpl.reset();
        if (controller != null) {
            // Run in lifecycle order. Skipped when a test failed before start built the
            // controller.
            controller.pause().stop().destroy();
        }
    }

    /** Starts the menu as Welcome does and waits until it is bound ('R') or has failed ('F'). */
    private void start() throws Exception {
        controller = Robolectric.buildActivity(MainMenu.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMenu.class)).setup();
        menu = controller.get();
        // Either end state stops the wait, and each test asserts the one it expects.
        waitFor(() -> menu.viewModel.state == 'R' || menu.viewModel.state == 'F');
    }

    private void click(int id) {
        menu.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Null when nothing was started, so a click that opens nothing can be asserted.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void checksStartsAndBindsTheServiceThenShowsTools() throws Exception {
        // A shell that logs what it is given: the menu's commands are seen there.
        File log = File.createTempFile("shell", ".log");
        File sh = File.createTempFile("shell", ".sh");
        // The script appends all it reads on standard input to the log and pipes it on to /bin/sh.
        // The commands still run and can be inspected afterwards.
        Files.writeString(sh.toPath(), "#!/bin/sh\ntee -a '" + log + "' | /bin/sh\n");
        assertTrue(sh.setExecutable(true));
        // The adb.shell property points the menu's shell at this script.
        System.setProperty("adb.shell", sh.getPath());
        CoreServiceHost.register();
        start();
        assertEquals('R', menu.viewModel.state);
        // dumpsys is missing here, so the check says "not running" and the start command follows.
        String commands = Files.readString(log.toPath());
        // Only the first 30 characters of the check command are searched. The start command must
        // occur after that position, which shows the check ran before the start.
        int check = commands.indexOf(MainMenu.CHECK_SERVICE_COMMAND.substring(0, 30));
        assertTrue(check >= 0 && commands.indexOf(MainMenu.START_SERVICE_COMMAND, check) > check);
        // The bound service answers getConfig, and its text contains "settings".
        assertTrue(menu.viewModel.service.getConfig().contains("settings"));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layoutTools).getVisibility());
        assertEquals(menu.getString(R.string.menu_service_ready),
                ((TextView) menu.findViewById(R.id.statusText)).getText().toString());
    }

    @Test
    public void aConnectionThatComesBackShowsTheToolsAgain() throws Exception {
        CoreServiceHost.register();
        start();
        // The first connection bound by the app is taken and called directly to simulate a drop
        // and a return.
        ServiceConnection connection = shadowOf(menu.getApplication()).getBoundServiceConnections().get(0);
        IBinder binder = menu.viewModel.service.asBinder();
        ComponentName name = new ComponentName("tech.snaggle.ksw_toolkit.wits.service",
                "tech.snaggle.ksw_toolkit.core.service.CoreService");
        connection.onServiceDisconnected(name);
        assertEquals(View.GONE, menu.findViewById(R.id.layoutTools).getVisibility());
        // Passing the same binder back acts as a reconnect.
        connection.onServiceConnected(name, binder);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layoutTools).getVisibility());
        assertEquals(menu.getString(R.string.menu_service_ready),
                ((TextView) menu.findViewById(R.id.statusText)).getText().toString());
    }

    @Test
    public void toolsOpenOnlyWhenActivated() throws Exception {
        CoreServiceHost.register();
        start();
        // Unpaid: the menu offers the activation; "Not now" is remembered.
        AlertDialog offer = (AlertDialog) menu.viewModel.pendingDialog;
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // dismissed records the refusal, and the dialog reference is cleared.
        assertTrue(menu.viewModel.dismissed);
        assertNull(menu.viewModel.pendingDialog);
        click(R.id.buttonMapper);
        // Without activation the tool starts nothing and keeps its icon.
        assertNull(started());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.buttonMapperIcon).getVisibility());
        // The click offers the activation again; Activate with a paid purchase held by billing.
        BillingClientImpl.addPurchase("{\"productId\":\"p\",\"purchaseToken\":\"t\",\"purchaseState\":0}");
        ((AlertDialog) menu.viewModel.pendingDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // confirmed is set off the main thread, so it is polled.
        waitFor(() -> menu.viewModel.confirmed);
        // Once activated, the buy button is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.buyButton).getVisibility());
        // The purchase's consume (billing worker) ends inside this test.
        waitFor(() -> BillingClientImpl.ownedCount() == 0);
        // Each row holds a tool's button, icon and progress ids, in the same order as screens.
        int[][] tools = {{R.id.buttonMapper, R.id.buttonMapperIcon, R.id.buttonMapperProgress},
                {R.id.systemTweaks, R.id.systemTweaksIcon, R.id.systemTweaksProgress},
                {R.id.screenTuner, R.id.screenTunerIcon, R.id.screenTunerProgress},
                {R.id.mcuReader, R.id.mcuReaderIcon, R.id.mcuReaderProgress},
                {R.id.settings, R.id.settingsIcon, R.id.settingsProgress}};
        Class<?>[] screens = {ButtonMapper.class, SystemTweaks.class, ScreenTuner.class, McuReader.class, Settings.class};
        for (int i = 0; i < tools.length; i++) {
            click(tools[i][0]);
            assertEquals(screens[i].getName(), started());
            // While its screen opens, the tool's icon is replaced by a progress view.
            assertEquals(View.GONE, menu.findViewById(tools[i][1]).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(tools[i][2]).getVisibility());
            // Pausing and resuming the menu brings the icon back and hides the progress view.
            controller.pause().resume();
            assertEquals(View.VISIBLE, menu.findViewById(tools[i][1]).getVisibility());
            assertEquals(View.GONE, menu.findViewById(tools[i][2]).getVisibility());
        }
    }

    @Test
    public void helpAndCreditsWithLicencesOpen() throws Exception {
        // No service is registered here. start also accepts 'F', so help and credits are checked
        // even when start-up fails.
        start();
        click(R.id.showHelp);
        assertEquals(MainMenuHelp.class.getName(), started());
        // Built without the started Intent, only to check the help title.
        MainMenuHelp help = Robolectric.buildActivity(MainMenuHelp.class).setup().get();
        assertEquals(help.getString(R.string.main_menu_help), help.getTitle().toString());

        click(R.id.creditsButton);
        Dialog credits = ShadowDialog.getLatestDialog();
        AlertDialog alert = (AlertDialog) credits;
        // The credits dialog's positive button is the one that opens the licences.
        assertEquals(menu.getString(R.string.show_licences), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OssLicensesMenuActivity.class.getName(), started());
        // Opening credits and licences does not mark the purchase as confirmed.
        assertFalse(menu.viewModel.confirmed);
    }
}
