// Stands in for Kotlin's reflection internals: the error thrown when a property reference is read
// but Kotlin reflection is missing (d6.k_2.f()).
package s5;

public class c_2 extends Error {
    public c_2() {
        super("Kotlin reflection is not available");
    }
}
