// Stands in for androidx.core's AccessibilityManagerCompat.TouchExplorationStateChangeListener: the
// callback that TouchExplorationListener wraps.
package app.accessibility;

public interface TouchExplorationStateCallback {
    void onTouchExplorationStateChanged(boolean enabled);
}
