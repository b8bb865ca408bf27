// Stands in for an argument type of androidx.core's accessibility actions (AccessibilityViewCommand's
// arguments); AccessibilityActionCompat names it only by its class literal.
package app.accessibility;

public interface ScrollToPositionSpec {
}
