package d6;

public final class k_2 extends l_2 implements h6.d_2 {
    public k_2(Class owner) {
        // Flags 0: not synthetic, owner wrapped in d_2, no receiver.
        super(a_2.k, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final h6.a_2 a() {
        return this;
    }

    /**
     * Since a() returns this, e() yields this and f() always ends by throwing.
     */
    public final void f() {
        if (q) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        h6.a_2 reflected = e();
        if (reflected == this) {
            throw new kotlin.jvm.KotlinReflectionNotSupportedError();
        }
        ((k_2) reflected).f();
    }

    @Override
    public final Object invoke(Object first, Object second) {
        f();
        throw null;
    }
}
