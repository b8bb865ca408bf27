// Stand-in for the crash reporter (Firebase Crashlytics; also named c4.d_2 by the files): writes the
// logged lines and recorded exceptions to logcat, and the collection choice too; sends nothing.
package logging;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "AppLogger";
    private static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.w(TAG, "Recorded exception", throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "Crash collection enabled: " + enabled);
    }
}
