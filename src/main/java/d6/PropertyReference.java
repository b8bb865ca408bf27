/*
 * Base for property references. It splits the flags into container kind and synthetic marker,
 * resolves the reflected object lazily through e(), and defines equality, hash and text on top of
 * the CallableReference fields.
 */
package d6;

public abstract class PropertyReference extends CallableReference implements h6.KProperty {
    // 합성 Java 속성 여부
    public final boolean q;

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 1 chooses the package container and bit 2 marks the property synthetic; for example,
        // flags 3 sets both and flags 0 sets neither.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        q = (flags & 2) == 2;
    }

    // 반사 객체를 한 번만 계산해 k에 저장합니다.
    public final h6.KCallable e() {
        h6.KCallable reflected;
        // A synthetic property never calls a() and resolves to itself.
        if (q) {
            reflected = this;
        } else {
            reflected = k;
            // k is transient, so after deserialization it starts null and a() runs again on the
            // next call.
            if (reflected == null) {
                reflected = a();
                k = reflected;
            }
        }
        return reflected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReference) {
            CallableReference other = (PropertyReference) obj;
            // Two references are equal when their container, name, signature and receiver all
            // match.
            return c().equals(other.c()) && n.equals(other.n) && this.o.equals(other.o) && kotlin.jvm.internal.Intrinsics.areEqual(l, other.l);
        }
        if (obj instanceof h6.KProperty) {
            // Any other KProperty is compared against the resolved object, so a reference can
            // equal the object it resolves to.
            return obj.equals(e());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash; references that differ only in receiver share a
        // hash but are not equal.
        return (c().hashCode() * 31 + n.hashCode()) * 31 + o.hashCode();
    }

    @Override
    public final String toString() {
        h6.KCallable reflected = e();
        // When the resolved object is a different one, its text is used instead of the fallback
        // below.
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + n + " (Kotlin reflection is not available)";
    }
}
