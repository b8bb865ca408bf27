package d6;

import kotlinx.coroutines.DebugStringsKt;

public abstract class ClassSimpleNameReference extends PropertyReference implements kotlin.jvm.functions.Function0 {
    public ClassSimpleNameReference(Object receiver) {
        // Flag 1 makes c() wrap the owner in PackageReference.
        super(receiver, DebugStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final h6.KCallable a() {
        return this;
    }

    @Override
    public final Object invoke() {
        // Assumes the object is also a q6.BoundClassSimpleNameReference. Otherwise the cast throws ClassCastException.
        return ((q6.BoundClassSimpleNameReference) this).l.getClass().getSimpleName();
    }
}
