// Stands in for Kotlin's reflection internals: a property (kotlin.reflect.KProperty), used by d6
// only as a type.
package h6;

public interface KProperty extends KCallable {
}
