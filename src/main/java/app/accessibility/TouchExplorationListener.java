/*
 * Adapts an AndroidX touch exploration callback to the framework listener interface, and on each
 * state change updates the accessibility importance of a dropdown field's end icon. equals and
 * hashCode delegate to the wrapped callback, so two adapters around equal callbacks compare equal
 * and hash alike.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import holder.ViewHolderRef;

public final class TouchExplorationListener implements TouchExplorationStateChangeListener
{
    /**
     * Must not be null: equals, hashCode and the state handler all dereference it.
     */
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener callback;
    
    public TouchExplorationListener(final AccessibilityManagerCompat.TouchExplorationStateChangeListener callback) {
        this.callback = callback;
    }
    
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
        // The callback must be a ViewHolderRef whose target is a DropdownMenuEndIconDelegate; anything
        // else throws ClassCastException.
        final DropdownMenuEndIconDelegate textField = (DropdownMenuEndIconDelegate)((ViewHolderRef)this.callback).target;
        final TextView textView = textField.autoCompleteTextView;
        // Starts at yes so that turning exploration off restores the icon; e.g. enabled=true gives
        // no, enabled=false gives yes.
        int importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        // Only a TextView taking no text input is affected. Its importance becomes no while
        // touch exploration is on and yes otherwise.
        if (textView != null && (textView.getInputType() == 0)) {
            if (enabled) {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            // The importance is applied to the end icon view, not the text view; when the guard
            // fails the icon keeps whatever setting it had.
            ViewCompat.setImportantForAccessibility(textField.endIconView, importantForAccessibility);
        }
    }
}
