package d6;

import kotlinx.coroutines.DebugStringsKt;

public abstract class j_2 extends l_2 implements kotlin.jvm.functions.Function0 {
    public j_2(Object receiver) {
        // Flag 1 makes c() wrap the owner in i_2.
        super(receiver, DebugStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final h6.a_2 a() {
        return this;
    }

    @Override
    public final Object invoke() {
        // Assumes the object is also a q6.i_2. Otherwise the cast throws ClassCastException.
        return ((q6.i_2) this).l.getClass().getSimpleName();
    }
}
