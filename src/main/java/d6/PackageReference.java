/*
 * Wraps a Java class as a package-level declaration container. Two wrappers are equal exactly when
 * they wrap the same class, and the hash comes from that class. toString adds a note that Kotlin
 * reflection is not available.
 */
package d6;

public final class PackageReference implements ClassBasedDeclarationContainer {
    public final Class a;

    public PackageReference(Class jClass) {
        a = jClass;
    }

    @Override
    public final Class a() {
        return a;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackageReference) {
            Class otherClass = ((PackageReference) other).a;
            // areEqual treats two nulls as equal, so equality does not throw on a null class.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.a, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the wrapped class; a null class would make this throw.
        return a.hashCode();
    }

    @Override
    public final String toString() {
        return a.toString() + " (Kotlin reflection is not available)";
    }
}
