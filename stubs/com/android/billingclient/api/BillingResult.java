// Stand-in for Play Billing's BillingResult (not served here): the response code of a billing call.
// Callers read the code through the field name the app's inlined billing code uses, `b`.
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code (0 OK, -1 disconnected, 1 cancelled, 3 unavailable, 7 already owned, ...). */
    public final int b;
    /** Debug message. */
    public final String a;

    public BillingResult(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.a = debugMessage;
    }

    @Override
    public String toString() {
        return "billing result " + b + " (" + a + ")";
    }
}
