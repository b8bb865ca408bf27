// Stand-in for Play Billing's internal result table `r_2` (not served here): the fixed results the app's
// inlined billing code reports, plus the ones this stand-in's own tasks answer with.
package com.android.billingclient.api;

public final class r_2 {
    /** Not connected. */
    public static final BillingResult j = new BillingResult(-1, "Not connected");
    /** Empty purchase token. */
    public static final BillingResult g = new BillingResult(5, "No purchase token");
    /** Consume is not supported by the connected service. */
    public static final BillingResult b = new BillingResult(-2, "Cannot consume here");
    /** Empty product type. */
    public static final BillingResult e = new BillingResult(5, "No product type");

    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "No purchase flow can complete here.");
    public static final BillingResult ITEM_ALREADY_OWNED = new BillingResult(7, "Owned already");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Not owned");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timed out");
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6, "Failed");

    private r_2() {
    }
}
