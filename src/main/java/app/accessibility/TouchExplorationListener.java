package app.accessibility;

import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;
import android.widget.TextView;

import com.google.android.material.textfield.j_2;

import holder.ViewHolderRef;
import viewcompat.ViewCompat;
import viewcompat.ViewCompatTags;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements TouchExplorationStateChangeListener
{
    public final TouchExplorationStateCallback callback;
    
    public TouchExplorationListener(final TouchExplorationStateCallback callback) {
        this.callback = callback;
    }
    
    /**
     * Equality and hash follow the callback, so a new wrapper around the same callback matches one
     * that is already registered.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }
        final TouchExplorationListener touchExplorationListener = (TouchExplorationListener)o;
        return this.callback.equals(touchExplorationListener.callback);
    }
    
    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
    
    @Override
    public final void onTouchExplorationStateChanged(final boolean enabled) {
        // The callback must be a ViewHolderRef whose target is a j_2; anything else throws
        // ClassCastException.
        final j_2 textField = (j_2)((ViewHolderRef)this.callback).target;
        final TextView textView = textField.h;
        int importantForAccessibility = 1;
        // Only a TextView taking no text input is affected. Its importance becomes no (2) while
        // touch exploration is on and yes (1) otherwise.
        if (textView != null && (textView.getInputType() == 0)) {
            if (enabled) {
                importantForAccessibility = 2;
            }
            // reads the shared view map so its holder class is initialised
            final WeakHashMap viewMap = ViewCompatTags.viewMap;
            ViewCompat.setImportantForAccessibility(textField.d, importantForAccessibility);
        }
    }
}
