package prefs;

import android.content.Context;

/** Reads and writes the head unit's own settings, which KSW keeps in the system settings. */
public final class PreferenceDefaults {
    public final Context context;

    public PreferenceDefaults(Context context) {
        this.context = context;
    }

    public int getInt(String key, int defaultValue) {
        return android.provider.Settings.System.getInt(context.getContentResolver(), key, defaultValue);
    }

    public boolean putInt(String key, int value) {
        return android.provider.Settings.System.putInt(context.getContentResolver(), key, value);
    }

    /** Like putInt, but a value the system does not take is an error. */
    public void write(String key, int value) {
        if (!putInt(key, value)) {
            throw new IllegalStateException(key);
        }
    }
}
