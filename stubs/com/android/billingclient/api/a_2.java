// Stand-in for Play Billing's internal parameter holder `a_2` (not served here), built by the app's inlined
// consume code as `new a_2(1, 0)` with the purchase token in `b` (the consume parameters).
package com.android.billingclient.api;

public final class a_2 {
    /** Kind of request (1: consume). */
    public final int a;
    /** Flags (unused: 0). */
    public final int c;
    /** Purchase token. */
    public String b;

    public a_2(int kind, int flags) {
        this.a = kind;
        this.c = flags;
    }
}
