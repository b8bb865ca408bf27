// Stand-in for the Play Billing internal `i_2` (not served here): an immutable list of fixed items; `o` is the
// empty one handed to a listener when no purchases could be read.
package com.google.android.gms.internal.play_billing;

public final class i_2<E> extends c_2<E> {
    public static final i_2 o = new i_2<>(new Object[0]);

    private final Object[] items;

    private i_2(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
