package callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/* Hears how consuming a purchase ended (or its timeout); it only logs the outcome. */
public final class ConsumeCallback implements ConsumeResponseListener {
    private static final String TAG = "ConsumeCallback";

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.b == 0) {
            Log.i(TAG, "Purchase consumed");
        } else {
            Log.w(TAG, "Consume failed: " + billingResult);
        }
    }
}
