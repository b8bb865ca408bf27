// Stand-in for Play Billing's BillingClientImpl (not served here; the app's code also names it b_2). There is
// no Play Store on this machine: the "account" is a list of owned purchases kept here, empty unless a test
// adds one with addPurchase(). Setup answers 0 unless a test sets another code; a purchase flow cannot
// complete (no purchase screen): it ends as cancelled, or as "already owned" when a purchase is owned.
// Members keep the names the app's inlined billing code calls: z() isReady, A() startConnection, B() the
// callback handler, D() the result when no task could start, F() run a task with a timeout, n the event log,
// t whether the connected service consumes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.t4_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;

public class BillingClientImpl {
    private static final String TAG = "BillingClient";

    // The account: purchases owned by the user, shared by every client.
    private static final List<Purchase> owned = new ArrayList<>();
    // Clients whose setup finished with 0 and that were not ended.
    private static final List<BillingClientImpl> connected = new ArrayList<>();
    private static int setupResponse = 0;

    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2, CLOSED = 3;

    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final EventLog n = new EventLog();
    /** True while connected to a service that consumes purchases. */
    public boolean t;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;
    private BillingClientStateListener stateListener;
    private ExecutorService executor;

    public BillingClientImpl(Context context) {
        this(context, null);
    }

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** isReady: the setup finished with 0 and the connection was neither lost nor ended. */
    public synchronized boolean z() {
        return state == CONNECTED;
    }

    /** startConnection: the answer reaches the listener on the main thread. */
    public void A(BillingClientStateListener listener) {
        synchronized (this) {
            if (state == CONNECTED) {
                handler.post(() -> listener.onBillingSetupFinished(r_2.OK));
                return;
            }
            if (state == CLOSED) {
                handler.post(() -> listener.onBillingSetupFinished(r_2.j));
                return;
            }
            state = CONNECTING;
        }
        handler.post(() -> finishSetup(listener));
    }

    private void finishSetup(BillingClientStateListener listener) {
        int code;
        synchronized (BillingClientImpl.class) {
            code = setupResponse;
        }
        synchronized (this) {
            if (state != CONNECTING) {
                return;
            }
            if (code == 0) {
                state = CONNECTED;
                t = true;
                stateListener = listener;
                synchronized (BillingClientImpl.class) {
                    connected.add(this);
                }
            } else {
                state = DISCONNECTED;
            }
        }
        listener.onBillingSetupFinished(code == 0 ? r_2.OK : new BillingResult(code, "Billing setup failed."));
    }

    /** The handler the answers and timeouts run on. */
    public Handler B() {
        return handler;
    }

    /** The result reported when no task could be started. */
    public synchronized BillingResult D() {
        return state == DISCONNECTED || state == CLOSED ? r_2.j : r_2.INTERNAL_ERROR;
    }

    /**
     * Runs task on the client's worker thread; if it has not finished after timeoutMillis, it is cancelled and
     * onTimeout runs on handler. Returns null when the task cannot start (the connection was ended).
     */
    public Future<?> F(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        final Future<?> future;
        synchronized (this) {
            if (state == CLOSED) {
                return null;
            }
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            try {
                future = executor.submit(task);
            } catch (RejectedExecutionException e) {
                Log.w(TAG, "The worker refused the task", e);
                return null;
            }
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                Log.w(TAG, "Task timed out and was cancelled");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /**
     * Starts the purchase flow for params' product type on activity. There is no purchase screen here, so the
     * flow cannot complete: the listener hears 7 (already owned) when a purchase is owned, else 1 (cancelled).
     */
    public BillingResult launchBillingFlow(Activity activity, m4_2 params) {
        if (!z()) {
            n.o(t4_2.L(2, 2, r_2.j));
            return r_2.j;
        }
        if (params == null || !"inapp".equals(params.a)) {
            n.o(t4_2.L(50, 2, r_2.e));
            return r_2.e;
        }
        boolean isOwned;
        synchronized (BillingClientImpl.class) {
            isOwned = !owned.isEmpty();
        }
        BillingResult outcome = isOwned ? r_2.ITEM_ALREADY_OWNED : r_2.USER_CANCELED;
        if (purchasesUpdatedListener != null) {
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, null));
        }
        return r_2.OK;
    }

    /** endConnection: the client cannot be used again; no disconnect callback is sent. */
    public void endConnection() {
        ExecutorService toStop;
        synchronized (this) {
            state = CLOSED;
            t = false;
            stateListener = null;
            toStop = executor;
            executor = null;
        }
        synchronized (BillingClientImpl.class) {
            connected.remove(this);
        }
        if (toStop != null) {
            toStop.shutdown();
        }
    }

    // --- the account, used by the tasks (api.o_2) ---

    static List<Purchase> ownedPurchases() {
        synchronized (BillingClientImpl.class) {
            return new ArrayList<>(owned);
        }
    }

    /** Removes the owned purchase with this token; false when none is owned. */
    static boolean consume(String token) {
        synchronized (BillingClientImpl.class) {
            for (Purchase purchase : owned) {
                if (token.equals(purchase.c.optString("purchaseToken", purchase.c.optString("token")))) {
                    owned.remove(purchase);
                    return true;
                }
            }
            return false;
        }
    }

    // --- test calls: nothing in the app calls these ---

    /** A test's own call: the user owns this purchase (JSON record, "purchaseState": 0 = paid). */
    public static void addPurchase(String purchaseJson) throws JSONException {
        Purchase purchase = new Purchase(purchaseJson);
        synchronized (BillingClientImpl.class) {
            owned.add(purchase);
        }
    }

    /** A test's own call: the number of purchases still owned. */
    public static int ownedCount() {
        synchronized (BillingClientImpl.class) {
            return owned.size();
        }
    }

    /** A test's own call: the number of clients connected (setup answered 0, not lost, not ended). */
    public static int connectedCount() {
        synchronized (BillingClientImpl.class) {
            return connected.size();
        }
    }

    /** A test's own call: the response code the next setups answer with (0 = connected). */
    public static void setSetupResponse(int responseCode) {
        synchronized (BillingClientImpl.class) {
            setupResponse = responseCode;
        }
    }

    /** A test's own call: the billing service goes away; connected clients hear it on the main thread. */
    public static void loseConnection() {
        List<BillingClientImpl> clients;
        synchronized (BillingClientImpl.class) {
            clients = new ArrayList<>(connected);
            connected.clear();
        }
        for (BillingClientImpl client : clients) {
            BillingClientStateListener listener;
            synchronized (client) {
                client.state = DISCONNECTED;
                client.t = false;
                listener = client.stateListener;
                client.stateListener = null;
            }
            if (listener != null) {
                client.handler.post(listener::onBillingServiceDisconnected);
            }
        }
    }

    /** A test's own call: back to the start (nothing owned, setup answers 0, no clients). */
    public static void reset() {
        synchronized (BillingClientImpl.class) {
            owned.clear();
            connected.clear();
            setupResponse = 0;
        }
    }

    /** The billing event log (`n`): events go to the Android log. */
    public static final class EventLog {
        public void o(t4_2 event) {
            Log.i(TAG, String.valueOf(event));
        }
    }
}
