/*
 * Consumes one purchase through ActivationBilling's billing client, as a coroutine body that runs
 * to completion without suspending. The purchase token is read and wrapped in an a_2 parameter
 * object. If the client passes its checks, the parameters go with a ConsumeCallback to F as a
 * task; otherwise a preset result is passed to n.o.
 */
package activation;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import kotlin.jvm.functions.Function2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.r_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.play_billing.o_2;

import kotlin.coroutines.Continuation;

import callbacks.ConsumeCallback;

import java.util.concurrent.Future;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConsumePurchase extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivationBilling manager;
    public final Purchase purchase;

    public ConsumePurchase(ActivationBilling manager, Purchase purchase, Continuation d) {
        super(2, d);

        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsumePurchase(manager, purchase, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConsumePurchase) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);

        BillingClientImpl billingClient = manager.billingClient;
        // billingClient must already be assigned in ActivationBilling before this runs, or an
        // uninitialized-property exception is thrown.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        // Takes the value under "token", and falls back to the value under "purchaseToken" when
        // "token" is absent.
        String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2(1, 0);
        params.b = token;
        ConsumeCallback listener = new ConsumeCallback();
        {
            // Checks run in order: z(), then a non-empty token, then flag t. Each failing check
            // passes its own preset result to n.o with a distinct first tag (2, 26, 27) and 3 as
            // the second, and the listener is not called on these paths.
            if (!billingClient.z()) {
                BillingResult result = r_2.j;
                billingClient.n.o(t4_2.L(2, 3, result));
            } else if (TextUtils.isEmpty(params.b)) {
                o_2.e("BillingClient", "Please provide a valid purchase token.");
                BillingResult result = r_2.g;
                billingClient.n.o(t4_2.L(26, 3, result));
            } else if (!billingClient.t) {
                BillingResult result = r_2.b;
                billingClient.n.o(t4_2.L(27, 3, result));
            } else {
                com.android.billingclient.api.o_2 consumeTask = new com.android.billingclient.api.o_2(billingClient, params, listener, 1);
                j_2 onTimeout = new j_2(billingClient, listener, 5);
                // The same listener is given to both the consume task and the j_2 fallback, along
                // with 30000L and the value of B().
                Future future = billingClient.F(consumeTask, 30000L, onTimeout, billingClient.B());
                // A null Future leads to the result from D() being passed to n.o, tagged 25 and 3.
                if (future == null) {
                    BillingResult result = billingClient.D();
                    billingClient.n.o(t4_2.L(25, 3, result));
                }
            }
        }

        return Unit.INSTANCE;
    }
}
