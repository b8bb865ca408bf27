// Stand-in for the Play Billing internal `t4_2` (not served here): one billing event for the client's event
// log (`BillingClientImpl.n`), built by L(reason, operation, result).
package com.google.android.gms.internal.measurement;

import com.android.billingclient.api.BillingResult;

public final class t4_2 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    private t4_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static t4_2 L(int reason, int operation, BillingResult result) {
        return new t4_2(reason, operation, result);
    }

    @Override
    public String toString() {
        return "billing event: operation " + operation + ", reason " + reason + ", " + result;
    }
}
