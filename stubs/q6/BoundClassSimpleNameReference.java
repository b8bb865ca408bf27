// Stands in for Kotlin's reflection internals: a bound property reference of the d6.ClassSimpleNameReference
// kind; ClassSimpleNameReference.invoke() casts itself to this type and reads the simple class name of the
// receiver field l.
package q6;

public abstract class BoundClassSimpleNameReference extends d6.ClassSimpleNameReference {
    public BoundClassSimpleNameReference(Object receiver) {
        super(receiver);
    }
}
