// Stand-in for the Play Billing internal `m4_2` (not served here): the parameters of a purchase flow (the
// product type), kept by a suspended launchBillingFlow (BillingManagerContinuation.result).
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    /** Product type ("inapp"). */
    public final String a;

    public m4_2(String productType) {
        this.a = productType;
    }
}
