// Stands in for Kotlin's reflection internals: the owner class named by d6.j_2's property reference
// (the coroutines debug-strings helpers); only its class literal is used.
package l6;

public final class w_2 {
    private w_2() {
    }
}
