// Stand-in for AndroidX Core's AccessibilityManagerCompat: only its TouchExplorationStateChangeListener,
// the callback that TouchExplorationListener wraps.
package androidx.core.view.accessibility;

public final class AccessibilityManagerCompat {
    private AccessibilityManagerCompat() {
    }

    public interface TouchExplorationStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
