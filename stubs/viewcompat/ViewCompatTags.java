// Stands in for androidx.core's ViewCompat holder class of shared per-view state: TouchExplorationListener
// reads viewMap only so that the class is initialised.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatTags {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatTags() {
    }
}
