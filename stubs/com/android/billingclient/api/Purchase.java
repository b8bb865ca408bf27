// Stand-in for Play Billing's Purchase (not served here): one purchase as its JSON record.
// Callers read the record through the field name the app's inlined billing code uses, `c`.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    /** The purchase record ("productId", "purchaseToken", "purchaseState": 0 = paid). */
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
