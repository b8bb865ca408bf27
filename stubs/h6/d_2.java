// Stands in for Kotlin's reflection internals: a property with two receivers
// (kotlin.reflect.KProperty2), read through h(first, second).
package h6;

public interface d_2 extends e_2, c6.p {
}
