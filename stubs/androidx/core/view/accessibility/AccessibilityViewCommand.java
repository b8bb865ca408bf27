// Stand-in for AndroidX Core's AccessibilityViewCommand (the optional command an accessibility action
// carries) and its argument types: AccessibilityActionCompat uses the command only as a field and
// parameter type, and names the argument types only by their class literals.
package androidx.core.view.accessibility;

public interface AccessibilityViewCommand {
    final class MoveAtGranularityArguments {
    }

    final class MoveHtmlArguments {
    }

    final class SetSelectionArguments {
    }

    final class SetTextArguments {
    }

    final class ScrollToPositionArguments {
    }

    final class SetProgressArguments {
    }

    final class MoveWindowArguments {
    }
}
