// Stands in for androidx.core's ViewCompat: the one static helper TouchExplorationListener calls.
package viewcompat;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
