// Stands in for Kotlin's reflection internals: a function with two arguments (Kotlin's Function2),
// called as h(first, second); used by d6 through h6.d_2.
package c6;

public interface p {
    Object h(Object first, Object second);
}
