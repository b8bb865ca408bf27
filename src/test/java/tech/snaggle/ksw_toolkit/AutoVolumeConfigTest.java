/*
 * Opens the AutoVolumeConfig screen against a registered CoreService. After each button or
 * seek-bar change it checks the JSON that the service stores under autoVolumeConfig in its system
 * tweaks. stored reduces that JSON to "maxSpeed [strategy]", so each expectation is a single
 * string. idle drains the main looper after clicks, so the screen's posted work has run before the
 * check. Native graphics mode lets the graph test draw into a real bitmap and measure the drawn
 * path.
 */
package tech.snaggle.ksw_toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.VolumeGraphView;
import tech.snaggle.ksw_toolkit.core.service.CoreService;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

/** The auto-volume strategy is read from the core service and every edit goes back to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoVolumeConfigTest {
    /**
     * Set only by open(true). Tests that open without the service never read it.
     */
    private CoreService core;

    /**
     * Passing false registers no service, which leads the screen into its failure dialog.
     */
    private AutoVolumeConfig open(boolean withService) {
        if (withService) {
            core = CoreServiceHost.register();
        }
        AutoVolumeConfig screen = Robolectric.buildActivity(AutoVolumeConfig.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoVolumeConfig.class)).setup().get();
        // Drains the main looper so binding and the first load are done before the test reads
        // points.
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored config as "maxSpeed [strategy]". */
    private String stored() throws Exception {
        JSONObject tweaks = new JSONObject(core.getSystemTweaksController().getSystemTweaks());
        JSONObject config = new JSONObject(tweaks.getString("autoVolumeConfig"));
        // org.json prints the array compactly, for example [0,10,20,30,40], which matches the
        // expected strings.
        return config.getInt("maxSpeed") + " " + config.getJSONArray("strategy");
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void addMoveRemoveAndUnitsReachTheService() throws Exception {
        AutoVolumeConfig screen = open(true);
        // Five default points, with levels 0, 10, 20, 30 and 40.
        assertEquals(5, screen.points.size());
        click(screen.binding.addPointButton);
        // The new point copies the last one.
        assertEquals("120 [0,10,20,30,40,40]", stored());
        SeekBar bar = screen.points.get(1).getSeekBar();
        // setProgress fires the bar's listener, so the value is stored without a click or a looper
        // idle.
        bar.setProgress(70);
        assertEquals("120 [0,70,20,30,40,40]", stored());
        assertEquals(View.VISIBLE, screen.binding.changedIndicator.getVisibility());
        // Ending the touch starts the delay that hides the changed indicator. 1500 ms of looper
        // time lets it pass.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, screen.binding.changedIndicator.getVisibility());
        click(screen.binding.removePointButton);
        assertEquals("120 [0,70,20,30,40]", stored());
        // The point and its spacer left the container: 5 points, 4 spacers.
        assertEquals(9, screen.binding.strategyContainer.getChildCount());
        click(screen.binding.mphButton);
        // In mph the stored top speed becomes 75. 120 km/h is about 74.6 mph, which rounds to 75.
        // The bar's range becomes 10 to 160.
        assertEquals("75 [0,70,20,30,40]", stored());
        assertEquals(10, screen.binding.maxSpeedBar.getMin());
        assertEquals(160, screen.binding.maxSpeedBar.getMax());
        assertEquals(75, screen.binding.maxSpeedBar.getProgress());
        click(screen.binding.kmhButton);
        // Going back to km/h stores 120 again and widens the bar to 260.
        assertEquals("120 [0,70,20,30,40]", stored());
        assertEquals(260, screen.binding.maxSpeedBar.getMax());
        // A reopened screen shows what the service holds.
        AutoVolumeConfig again = Robolectric.buildActivity(AutoVolumeConfig.class).setup().get();
        idle();
        // Point 1 shows 70, the value set and stored earlier in this test.
        assertEquals(70, again.points.get(1).getProgress());
    }

    @Test
    public void pointLimitsShowTheirToasts() throws Exception {
        AutoVolumeConfig screen = open(true);
        // Three removals take the five points down to two, the fewest the screen keeps.
        for (int i = 0; i < 3; i++) {
            click(screen.binding.removePointButton);
        }
        assertEquals("120 [0,10]", stored());
        click(screen.binding.removePointButton);
        assertEquals(screen.getString(R.string.cannot_remove_more), ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.points.size());
        // Eight adds take two points up to ten, the most allowed. Each new point copies the last
        // one, so every added level is 10.
        for (int i = 0; i < 8; i++) {
            click(screen.binding.addPointButton);
        }
        click(screen.binding.addPointButton);
        assertEquals(screen.getString(R.string.cannot_add_more), ShadowToast.getTextOfLatestToast());
        // The refused add stored nothing: there are still ten levels.
        assertEquals("120 [0,10,10,10,10,10,10,10,10,10]", stored());
        assertEquals(10, screen.points.size());
    }

    @Test
    public void resetRestoresTheDefaultAutoVolume() throws Exception {
        AutoVolumeConfig screen = open(true);
        click(screen.binding.addPointButton);
        // Before the reset there are six points and the first one is changed to 90, so the reset
        // has to undo both.
        screen.points.get(0).getSeekBar().setProgress(90);
        click(screen.binding.resetButton);
        // Reset brings back the five default levels and a top speed of 120.
        assertEquals("120 [0,10,20,30,40]", stored());
        assertEquals(5, screen.points.size());
        assertEquals(0, screen.points.get(0).getProgress());
    }

    @Test
    public void graphFollowsThePoints() {
        AutoVolumeConfig screen = open(true);
        // Lets the layout pass place the points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        VolumeGraphView graph = (VolumeGraphView) screen.graphLineView;
        float height = screen.points.get(0).getSeekBarHeight();
        // More than 120 pixels leaves room between the 60-pixel top and bottom margins in the
        // expected formula.
        assertTrue(height > 120);
        RectF bounds = drawnBounds(graph);
        // Highest point 40: y = (h - 120) * 0.6 + 60; the floor is h - 60.
        assertEquals((height - 120) * 0.6f + 60, bounds.top, 0.01f);
        assertEquals(height - 60, bounds.bottom, 0.01f);
        screen.points.get(2).getSeekBar().setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // For a highest level L the top is (h - 120) * (1 - L / 100) + 60. At 100 the first term
        // is zero, which leaves 60.
        assertEquals(60f, drawnBounds(graph).top, 0.01f);
    }

    /**
     * Drawing into an off-screen bitmap runs the view's drawing, so getPath holds the current
     * line. computeBounds then gives that line's extent.
     */
    private static RectF drawnBounds(VolumeGraphView graph) {
        graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF bounds = new RectF();
        graph.getPath().computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void serviceFailureDialogFinishesTheScreen() {
        // With no service registered, the screen shows the try-again dialog and hides its progress
        // view.
        AutoVolumeConfig screen = open(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.try_another_time), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, screen.binding.progressView.getVisibility());
        // Confirming the dialog finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
