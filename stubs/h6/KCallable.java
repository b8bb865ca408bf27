// Stands in for Kotlin's reflection internals: a callable (kotlin.reflect.KCallable), used by d6 only
// as a type.
package h6;

public interface KCallable {
}
