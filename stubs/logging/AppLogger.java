// Stand-in for the crash reporter (Firebase Crashlytics; also named c4.d_2 by the files): keeps the
// logged lines and recorded exceptions in memory (and in logcat) and the collection flag; sends nothing.
package logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppLogger {
    private static final String TAG = "AppLogger";
    private static final AppLogger INSTANCE = new AppLogger();

    /** Logged lines, oldest first. */
    public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
    /** Recorded exceptions, oldest first. */
    public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());
    /** Whether crash reports may be collected (set from the user's choice). */
    public volatile boolean collectionEnabled = true;

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        lines.add(message);
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        exceptions.add(throwable);
        Log.w(TAG, "Recorded exception", throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
