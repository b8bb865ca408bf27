// Stands in for Kotlin's reflection internals: a property with two receivers
// (kotlin.reflect.KProperty2), read through invoke(first, second).
package h6;

public interface d_2 extends e_2, kotlin.jvm.functions.Function2 {
}
