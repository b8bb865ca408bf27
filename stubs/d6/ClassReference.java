// Stands in for Kotlin's reflection internals: the reference to a class (kotlin.jvm.internal's
// ClassReference) that CallableReference.c() builds for an owner that is not a package. Equal when the
// classes are equal.
package d6;

public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class a;

    public ClassReference(Class jClass) {
        a = jClass;
    }

    @Override
    public final Class a() {
        return a;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassReference && a.equals(((ClassReference) other).a);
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
