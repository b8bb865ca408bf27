/*
 * Builds, at class load, wrappers for a fixed list of accessibility action ids and keeps eight of
 * them in public constants. The int constructors pass a null action, so the main constructor
 * creates a framework AccessibilityAction from the id with a null label. The later entries pass
 * the platform's own action constant instead, or null when SDK_INT is below the level that
 * constant needs. getActionId, equals and hashCode all work on that wrapped action rather than on
 * the id field.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetSelectionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments;

/**
 * Wraps a framework AccessibilityAction with its id, an optional command and the class
 * expected for its arguments. Only a few instances are kept in constants; the others are built and
 * dropped.
 */
public final class AccessibilityActionCompat
{
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    /**
     * The id as passed to the constructor. getActionId reads the wrapped action instead, so the
     * two can differ only if a non-null action carrying another id was supplied.
     */
    public final int id;
    /**
     * Null for every instance built in the static block below.
     */
    public final AccessibilityViewCommand command;
    /**
     * Typed Object but read back as an AccessibilityAction by getActionId, so any non-null action
     * passed in must be one or that cast throws ClassCastException.
     */
    public final Object action;
    /**
     * The arguments class matching the action, such as SetTextArguments for id 2097152; null for
     * actions that take no arguments.
     */
    public final Class argumentClass;
    
    static {
        // The older ids are single bits doubling at each step, from 1 (2^0) through 2097152
        // (2^21), which gives the 22 entries up to the one with SetTextArguments.
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        ACTION_CLICK = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // The two movement ids 256 and 512 share MoveAtGranularityArguments, and the next pair,
        // 1024 and 2048, shares MoveHtmlArguments.
        new AccessibilityActionCompat(256, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(512, MoveAtGranularityArguments.class);
        new AccessibilityActionCompat(1024, MoveHtmlArguments.class);
        new AccessibilityActionCompat(2048, MoveHtmlArguments.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        // 131072 (2^17) expects SetSelectionArguments.
        new AccessibilityActionCompat(131072, SetSelectionArguments.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, SetTextArguments.class);
        // Read once and reused by every version check below.
        final int sdkInt = Build.VERSION.SDK_INT;
        // From here the framework's own AccessibilityAction constants are passed with matching
        // android.R.id values. These first six and the five from context click to hide tooltip are
        // passed unconditionally; the rest sit behind an SDK check.
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        AccessibilityAction action;
        // ACTION_PAGE_UP is gated on API 29. Below it null is passed, so the constructor creates a
        // new AccessibilityAction from android.R.id.accessibilityActionPageUp with a null label.
        // The same pattern follows for the other page, press-and-hold, IME, drag and
        // text-suggestion actions.
        if (sdkInt >= 29) {
            action = AccessibilityAction.ACTION_PAGE_UP;
        }
        else {
            action = null;
        }
        new AccessibilityActionCompat(action, android.R.id.accessibilityActionPageUp, null, null, null);
        AccessibilityAction action2;
        if (sdkInt >= 29) {
            action2 = AccessibilityAction.ACTION_PAGE_DOWN;
        }
        else {
            action2 = null;
        }
        new AccessibilityActionCompat(action2, android.R.id.accessibilityActionPageDown, null, null, null);
        AccessibilityAction action3;
        if (sdkInt >= 29) {
            action3 = AccessibilityAction.ACTION_PAGE_LEFT;
        }
        else {
            action3 = null;
        }
        new AccessibilityActionCompat(action3, android.R.id.accessibilityActionPageLeft, null, null, null);
        AccessibilityAction action4;
        if (sdkInt >= 29) {
            action4 = AccessibilityAction.ACTION_PAGE_RIGHT;
        }
        else {
            action4 = null;
        }
        new AccessibilityActionCompat(action4, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        // Along with scroll-to-position above, set-progress and move-window are the entries of
        // this second group that carry an arguments class.
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null, null);
        AccessibilityAction action5;
        // Press-and-hold and IME enter need API 30.
        if (sdkInt >= 30) {
            action5 = AccessibilityAction.ACTION_PRESS_AND_HOLD;
        }
        else {
            action5 = null;
        }
        new AccessibilityActionCompat(action5, android.R.id.accessibilityActionPressAndHold, null, null, null);
        AccessibilityAction action6;
        if (sdkInt >= 30) {
            action6 = AccessibilityAction.ACTION_IME_ENTER;
        }
        else {
            action6 = null;
        }
        new AccessibilityActionCompat(action6, android.R.id.accessibilityActionImeEnter, null, null, null);
        AccessibilityAction action7;
        // The three drag actions need API 32.
        if (sdkInt >= 32) {
            action7 = AccessibilityAction.ACTION_DRAG_START;
        }
        else {
            action7 = null;
        }
        new AccessibilityActionCompat(action7, android.R.id.accessibilityActionDragStart, null, null, null);
        AccessibilityAction action8;
        if (sdkInt >= 32) {
            action8 = AccessibilityAction.ACTION_DRAG_DROP;
        }
        else {
            action8 = null;
        }
        new AccessibilityActionCompat(action8, android.R.id.accessibilityActionDragDrop, null, null, null);
        AccessibilityAction action9;
        if (sdkInt >= 32) {
            action9 = AccessibilityAction.ACTION_DRAG_CANCEL;
        }
        else {
            action9 = null;
        }
        new AccessibilityActionCompat(action9, android.R.id.accessibilityActionDragCancel, null, null, null);
        AccessibilityAction action10;
        // Text suggestions need API 33; on older versions this entry holds a newly built action
        // for the resource id.
        if (sdkInt >= 33) {
            action10 = AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
        }
        else {
            action10 = null;
        }
        new AccessibilityActionCompat(action10, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
    }
    
    /**
     * Shorthand with no action, label, command or argument class; the wrapped action is always a
     * new AccessibilityAction(actionId, null).
     */
    public AccessibilityActionCompat(final int actionId) {
        this(null, actionId, null, null, null);
    }
    
    /**
     * Same as the one-argument form but records the expected arguments class, e.g.
     * MoveHtmlArguments.class for 1024.
     */
    public AccessibilityActionCompat(final int actionId, final Class clazz) {
        this(null, actionId, null, null, clazz);
    }
    
    /**
     * The wrapped action is never left null: a null action is replaced by new
     * AccessibilityAction(id, label), while a non-null one is kept and label is then ignored.
     */
    public AccessibilityActionCompat(final Object action, final int id, final String label, final AccessibilityViewCommand command, final Class argumentClass) {
        this.id = id;
        this.command = command;
        Object actionObject;
        if (action == null) {
            actionObject = new AccessibilityAction(id, label);
        }
        else {
            actionObject = action;
        }
        this.action = actionObject;
        this.argumentClass = argumentClass;
    }
    
    /**
     * Reads the id from the wrapped action, not the id field. For every instance built from an int
     * alone the two agree, because that action was created from the same id.
     */
    public final int getActionId() {
        return ((AccessibilityAction)this.action).getId();
    }
    
    /**
     * Equality and hash use only the wrapped action, so id, command and argument class are
     * ignored. Two null actions count as equal and hash to 0.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final boolean sameType = o instanceof AccessibilityActionCompat;
        final boolean defaultResult = false;
        if (!sameType) {
            return false;
        }
        // Delegating to AccessibilityAction.equals means the result follows that class's rules.
        // Two wrappers built from the same id each hold their own action object, so they match
        // only if those rules treat such objects as equal.
        final Object otherAction = ((AccessibilityActionCompat)o).action;
        final Object thisAction = this.action;
        boolean result = defaultResult;
        if (thisAction == null) {
            if (otherAction == null) {
                result = true;
            }
        }
        else {
            result = defaultResult;
            if (thisAction.equals(otherAction)) {
                result = true;
            }
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Delegates to the same object that equals compares, keeping equal wrappers at equal hash
        // codes as HashMap and HashSet require.
        final Object action = this.action;
        int hashCode;
        if (action != null) {
            hashCode = action.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }
}
