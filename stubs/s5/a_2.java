// Stands in for Kotlin's reflection internals: the marker interface of every function type
// (kotlin.Function), the parent of d6.f_2.
package s5;

public interface a_2 {
}
