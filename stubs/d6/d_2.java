// Stands in for Kotlin's reflection internals: the reference to a class (kotlin.jvm.internal's
// class reference) that b_2.c() builds for an owner that is not a package. Equal when the classes
// are equal.
package d6;

public final class d_2 implements c_2 {
    public final Class a;

    public d_2(Class jClass) {
        a = jClass;
    }

    @Override
    public final Class a() {
        return a;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof d_2 && a.equals(((d_2) other).a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    @Override
    public final String toString() {
        return a.toString() + " (Kotlin reflection is not available)";
    }
}
