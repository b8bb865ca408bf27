package apps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Map;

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

    /**
     * Adds the core service's apps (package name -> PNG icon) to items, labelled from the package
     * manager where it knows them, and sorts items by label.
     */
    public static void addApps(Context context, Map apps, List items) {
        PackageManager pm = context.getPackageManager();
        for (Object key : apps.keySet()) {
            String pkg = (String) key;
            byte[] png = (byte[]) apps.get(key);
            Bitmap bitmap = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
            Drawable icon = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
            String label = pkg;
            try {
                label = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // Not on this side: the package name is the label.
            }
            items.add(new AppEntry(icon, label, pkg));
        }
        items.sort((a, b) -> ((AppEntry) a).label.compareToIgnoreCase(((AppEntry) b).label));
    }
}
