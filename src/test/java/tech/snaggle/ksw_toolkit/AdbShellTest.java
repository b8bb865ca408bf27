/*
 * Drives AdbShellActivity under Robolectric. open builds and sets up the activity. send types into
 * the command field and clicks send. waitFor polls a condition while draining the main looper, so
 * output posted from the shell's threads reaches the views before it is read. end clears the
 * adb.shell system property and disconnects any manager, so no shell keeps running after a test.
 */
package tech.snaggle.ksw_toolkit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import projekt.auto.mcu.adb.AdbManager;

/** ADB shell through its Intent, its buttons and the ADB stand-in's real /bin/sh. */
@RunWith(RobolectricTestRunner.class)
public class AdbShellTest {
    ActivityController<AdbShellActivity> controller;
    AdbShellActivity a;

    void open() {
        controller = Robolectric.buildActivity(AdbShellActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdbShellActivity.class)).setup();
        a = controller.get();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s in all, idling the main looper each
     * round. The last assert fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    String output() {
        return a.binding.output.getText().toString();
    }

    void send(String command) {
        a.binding.shellCommand.setText(command);
        a.findViewById(R.id.sendCommandButton).performClick();
        // A handled send empties the field, so an empty text shows the click went through.
        assertEquals("", a.binding.shellCommand.getText().toString());
    }

    @After
    public void end() {
        // System properties are global to the JVM. resumeWhoseShellCannotStartShowsTheError sets
        // this one, and clearing it keeps it out of later tests.
        System.clearProperty("adb.shell");
        if (a != null && a.adbManager != null) {
            a.adbManager.disconnect();
        }
    }

    @Test
    public void startedShellRunsTheTypedCommand() throws Exception {
        open();
        waitFor(() -> a.adbManager != null && a.viewModel.resumed);
        AdbManager resumed = a.adbManager;
        a.findViewById(R.id.startShellButton).performClick();
        // The start button replaces the manager created on resume. Waiting for a different
        // instance ensures the new shell exists before the command is typed.
        waitFor(() -> a.adbManager != resumed);
        send("echo hello");
        waitFor(() -> output().equals("hello\n"));
    }

    @Test
    public void ctrlCEndsTheRunningCommand() throws Exception {
        open();
        waitFor(() -> a.adbManager != null);
        long start = System.nanoTime();
        send("echo started; sleep 30");
        waitFor(() -> output().contains("started"));
        a.findViewById(R.id.interruptButton).performClick();
        send("echo next");
        waitFor(() -> output().contains("next"));
        // Ten seconds is far below the 30 s sleep, so "next" can only appear in time if the
        // interrupt ended the sleep.
        assertTrue(System.nanoTime() - start < 10_000_000_000L);
    }

    @Test
    public void leavingDisconnectsTheShell() throws Exception {
        open();
        waitFor(() -> a.adbManager != null);
        send("echo before");
        waitFor(() -> output().contains("before"));
        controller.pause();
        // Pausing should end the shell. The pause gives that time to finish before a command is
        // tried on it.
        Thread.sleep(1000);
        // The ended shell takes no more commands.
        a.adbManager.sendCommands("echo after");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the output from before the pause is present, so the later echo produced nothing.
        assertEquals("before\n", output());
    }

    @Test
    public void resumeWhoseShellCannotStartShowsTheError() throws Exception {
        System.setProperty("adb.shell", "/nonexistent/shell");
        open();
        waitFor(() -> output().startsWith(a.getString(R.string.shell_failed, "Cannot start the shell /nonexistent/shell")));
        // When the shell cannot start, no manager is kept.
        assertNull(a.adbManager);
    }
}
