// Stands in for Material's touch-exploration callback of a drop-down text field, which holds the field as
// target. TouchExplorationListener reads target and does the work itself, so this callback hands a state
// change to such a listener.
package holder;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import app.accessibility.TouchExplorationListener;

public final class ViewHolderRef implements AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final Object target;

    public ViewHolderRef(Object target) {
        this.target = target;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        new TouchExplorationListener(this).onTouchExplorationStateChanged(enabled);
    }
}
