/*
 * Checks two accessibility helpers under Robolectric. AccessibilityActionCompat must compare and
 * hash by its action id, whatever argument class it holds. TouchExplorationListener must switch
 * the dropdown end icon's accessibility importance through its ViewHolderRef callback, and only
 * for fields that take no text input. Two listeners are equal when they wrap the same callback
 * instance.
 */
package app.accessibility;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import holder.ViewHolderRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {
    @Test
    public void actionWrapperIsKeyedByItsFrameworkAction() {
        // 16 is the framework's click action id, so a wrapper built from 16 has to match
        // ACTION_CLICK.
        assertEquals(16, AccessibilityActionCompat.ACTION_CLICK.getActionId());
        // Built from an id: equal to the constant whatever its argument class.
        AccessibilityActionCompat click = new AccessibilityActionCompat(16, AccessibilityViewCommand.SetTextArguments.class);
        assertEquals(AccessibilityActionCompat.ACTION_CLICK, click);
        assertEquals(AccessibilityActionCompat.ACTION_CLICK.hashCode(), click.hashCode());
        assertNotEquals(AccessibilityActionCompat.ACTION_SCROLL_FORWARD, AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
        // A framework action is kept as given; its id is the android.R.id one.
        assertSame(AccessibilityAction.ACTION_SCROLL_UP, AccessibilityActionCompat.ACTION_SCROLL_UP.action);
        assertEquals(android.R.id.accessibilityActionScrollDown, AccessibilityActionCompat.ACTION_SCROLL_DOWN.getActionId());
    }

    @Test
    public void touchExplorationHidesEndIconOfReadOnlyFieldOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // The field's views are set directly, and the listener reaches them only through the
        // ViewHolderRef built next.
        DropdownMenuEndIconDelegate field = new DropdownMenuEndIconDelegate();
        field.autoCompleteTextView = new TextView(context);
        field.endIconView = new View(context);
        ViewHolderRef callback = new ViewHolderRef(field);
        TouchExplorationListener listener = new TouchExplorationListener(callback);

        // With exploration on, the end icon of a read-only field is hidden from accessibility
        // services.
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, field.endIconView.getImportantForAccessibility());
        // Calling the callback itself has the same effect as going through the listener, so
        // turning exploration off this way restores YES.
        callback.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, field.endIconView.getImportantForAccessibility());

        // A field that takes text input is left alone.
        field.autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        // With a text input type set, the field counts as editable, so turning exploration on
        // leaves the icon at YES.
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, field.endIconView.getImportantForAccessibility());

        // A new wrapper of the same callback matches the registered one.
        assertEquals(listener, new TouchExplorationListener(callback));
        assertEquals(listener.hashCode(), new TouchExplorationListener(callback).hashCode());
        // A fresh ViewHolderRef around the same field is another callback, so equality rests on
        // the callback instance, not on the field.
        assertNotEquals(listener, new TouchExplorationListener(new ViewHolderRef(field)));
    }
}
