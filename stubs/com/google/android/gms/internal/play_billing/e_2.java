// Stand-in for the Play Billing internal `e_2` (not served here): `l` is the empty immutable list.
package com.google.android.gms.internal.play_billing;

public final class e_2 {
    public static final c_2 l = i_2.o;

    private e_2() {
    }
}
