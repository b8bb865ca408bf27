package apps;

import android.graphics.drawable.Drawable;

/**
 * One row of an AppSelectAdapter list: icon and label shown, action is what a choice assigns (a key
 * code, a package name, a task name, ...).
 */
public final class AppEntry {
    public final Drawable icon;
    public final String label;
    public final String action;

    public AppEntry(Drawable icon, String label, String action) {
        this.icon = icon;
        this.label = label;
        this.action = action;
    }
}
