/*
 * Launches activities in a chain: the package's launch intent starts the first one, then each new
 * in-package intent found in the application's started-activity queue is built and becomes the
 * current activity. The loop ends 3 s after the last launch or 20 s after the start, whichever
 * comes first, and the last activity launched is the one printed and pictured. printTexts walks
 * the view tree depth-first and skips hidden subtrees. save draws a view into an ARGB bitmap and
 * skips views that have no size.
 */
package tech.snaggle.ksw_toolkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

/**
 * The app's host, not a test of it: runs the app in Robolectric with the core-service stand-in
 * registered, starts the launcher activity, follows the activities it starts until the screen
 * settles, then prints the visible texts and writes target/screen-Name.png.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the first launch, so screens that bind to the core service find it.
        CoreServiceHost.register();
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long quietSince = System.currentTimeMillis();
        // 20000 ms caps the whole run, and 3000 ms with no new activity counts as settled.
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 3000) {
            // Idling runs queued work that may start the next activity, and the real-time sleep
            // below lets background threads make progress between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents for other packages, or with no component, are skipped because they cannot be
            // built as this app's activities.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = launch(next);
                // Each launch resets the quiet timer, so a chain of screens extends the run up to
                // the 20 s cap.
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        // "(finishing)" marks a screen that has asked to close but is still the last one launched.
        System.out.println("== Screen: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        save(root, name);
        // Only the most recent dialog is reported, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog");
            printTexts(dialog.getWindow().getDecorView());
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        // Needs an explicit component; a class that is not an Activity fails at asSubclass.
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the recursion stops here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, String name) throws Exception {
        // A view never laid out has zero size, and Bitmap.createBitmap rejects zero dimensions.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Picture: " + file.getAbsolutePath());
    }
}
