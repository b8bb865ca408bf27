// Stand-in for Play Billing's internal result table `r_2` (not served here): the fixed results the app's
// inlined billing code reports, plus the ones this stand-in's own tasks answer with.
package com.android.billingclient.api;

public final class r_2 {
    /** Not connected. */
    public static final BillingResult j = new BillingResult(-1, "Service connection is disconnected.");
    /** Empty purchase token. */
    public static final BillingResult g = new BillingResult(5, "Invalid purchase token.");
    /** Consume is not supported by the connected service. */
    public static final BillingResult b = new BillingResult(-2, "Consume is not supported.");
    /** Empty product type. */
    public static final BillingResult e = new BillingResult(5, "Product type must be provided.");

    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "No purchase flow can complete here.");
    public static final BillingResult ITEM_ALREADY_OWNED = new BillingResult(7, "Item is already owned.");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6, "An internal error occurred.");

    private r_2() {
    }
}
