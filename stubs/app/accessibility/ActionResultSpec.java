// Stands in for androidx.core's AccessibilityViewCommand (the optional command an accessibility
// action carries); AccessibilityActionCompat uses it only as a field and parameter type.
package app.accessibility;

public interface ActionResultSpec {
}
