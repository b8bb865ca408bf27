// Stand-in for Play Billing's internal parameter holder `a_2` (not served here), built by the app's inlined
// consume code as `new a_2(1, 0)` with the purchase token in `b` (the consume parameters).
package com.android.billingclient.api;

public final class a_2 {
    /** Purchase token. */
    public String b;

    /** Called as new a_2(1, 0): the kind of request (1: consume) and flags, which nothing reads. */
    public a_2(int kind, int flags) {
    }
}
