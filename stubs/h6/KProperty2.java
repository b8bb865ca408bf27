// Stands in for Kotlin's reflection internals: a property with two receivers
// (kotlin.reflect.KProperty2), read through invoke(first, second).
package h6;

public interface KProperty2 extends KProperty, kotlin.jvm.functions.Function2 {
}
