/*
 * Once a billing connection succeeds, queries purchases of type "inapp" and routes the answer into
 * a PurchasesQueryCallback built from ActivationBilling, the tag 4 and the menu callback. Failures
 * found before the query is scheduled are answered on the spot. In those cases the same preset or
 * D() result is passed to n.o and then handed, with i_2.o, to onQueryPurchasesResponse.
 */
package activation;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.r_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.i_2;

import app.ui.MainMenuAction;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Future;

import lambdas.PurchasesQueryCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseSetupListener implements BillingClientStateListener {
    public final ActivationBilling manager;
    public final Function0 callback;

    public InAppPurchaseSetupListener(ActivationBilling manager, MainMenuAction callback) {
        super();

        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any non-zero setup code returns here without notifying the callback.
        if (billingResult.b != 0) {
            return;
        }

        BillingClientImpl billingClient = manager.billingClient;
        if (billingClient == null) {
            // billingClient must already be assigned in ActivationBilling, or an
            // uninitialized-property exception is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        Function0 receiver = callback;
        PurchasesQueryCallback queryCallback = new PurchasesQueryCallback(manager, 4, receiver);

        // Every branch below that reports to n.o uses 9 as the second tag, where the consume path
        // uses 3. Each of those branches also answers queryCallback itself, so the caller still
        // receives one response.
        if (!billingClient.z()) {
            BillingResult result = r_2.j;
            billingClient.n.o(t4_2.L(2, 9, result));
            c_2 ignored = e_2.l;
            queryCallback.onQueryPurchasesResponse(result, i_2.o);
        } else if (!TextUtils.isEmpty("inapp")) {
            o_2 queryTask = new o_2(billingClient, "inapp", queryCallback, 2);
            j_2 errorResponse = new j_2(billingClient, queryCallback, 7);
            // When F returns null, the result from D() is passed to n.o tagged 25 and then
            // delivered to queryCallback directly.
            Future<?> future = billingClient.F(queryTask, 30000L, errorResponse, billingClient.B());
            if (future == null) {
                BillingResult result = billingClient.D();
                billingClient.n.o(t4_2.L(25, 9, result));
                c_2 ignored = e_2.l;
                queryCallback.onQueryPurchasesResponse(result, i_2.o);
            }
        } else {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid product type.");
            BillingResult result = r_2.e;
            billingClient.n.o(t4_2.L(50, 9, result));
            c_2 ignored = e_2.l;
            queryCallback.onQueryPurchasesResponse(result, i_2.o);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
