package spinner;

import android.graphics.drawable.Drawable;

/**
 * One app of an AppSpinnerAdapter: its icon, its id (matched against the adapter's selectedIds) and
 * its label.
 */
public final class AppSpinnerItem {
    public final Drawable icon;
    public final Object id;
    public final CharSequence label;

    public AppSpinnerItem(Drawable icon, Object id, CharSequence label) {
        this.icon = icon;
        this.id = id;
        this.label = label;
    }
}
