/*
 * Property reference for a "dataStore" getter that takes a Context, with no bound receiver.
 * Because a() returns this object, e() resolves to itself, and f() then throws the "reflection not
 * supported" error. invoke calls f() first, so it ends by throwing instead of returning a value.
 */
package d6;

public final class DataStoreReference extends PropertyReference implements h6.KProperty2 {
    public DataStoreReference(Class owner) {
        // Flags 0: not synthetic, owner wrapped in ClassReference, no receiver.
        super(NoReceiver.k, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final h6.KCallable a() {
        // Returning this means e() caches this same object in k.
        return this;
    }

    public final void f() {
        // The constructor passes flags 0, so q is false for this class.
        if (q) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        h6.KCallable reflected = e();
        // Whenever e() yields this object, as it does when a() supplies it, the call stops here
        // with an error.
        if (reflected == this) {
            throw new kotlin.jvm.KotlinReflectionNotSupportedError();
        }
        ((DataStoreReference) reflected).f();
    }

    @Override
    public final Object invoke(Object first, Object second) {
        f();
        // Reached only if f() returns; it then throws a NullPointerException.
        throw null;
    }
}
