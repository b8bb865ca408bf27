// Stands in for Kotlin's reflection internals: a function with no argument (Kotlin's Function0),
// called as b().
package c6;

public interface a_2 {
    Object b();
}
