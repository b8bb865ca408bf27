package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.ui.KswServiceProxy;
import coroutine.IoUtils;
import java.util.function.Function;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;

/**
 * Connection to the core service. Turns the binder into IKSWToolKitService (the local object when
 * the service runs in this process, else a KswServiceProxy) and resumes the waiting coroutine once:
 * with the service, or with null when there is no binder or the binding dies first. The optional
 * callback (a ServiceConnection, e.g. MenuServiceCallback) is told of every connect and disconnect.
 */
public final class ServiceConnectionHandler implements ServiceConnection {
    public final Continuation<? super IKSWToolKitService> cont;
    public final Context owner;
    public final Object callback;
    // A continuation may be resumed only once; later events only reach the callback.
    public boolean resumed;

    public ServiceConnectionHandler(Continuation<? super IKSWToolKitService> cont, Context owner, Object callback) {
        this.cont = cont;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        resume(asService(binder));
        if (callback instanceof ServiceConnection) {
            ((ServiceConnection) callback).onServiceConnected(name, binder);
        }
    }

    /** The service behind a binder: the local object in this process, else a proxy; null without one. */
    public static IKSWToolKitService asService(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("tech.snaggle.ksw_toolkit.IKSWToolKitService");
        return local instanceof IKSWToolKitService ? (IKSWToolKitService) local : new KswServiceProxy(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        resume(null);
        if (callback instanceof ServiceConnection) {
            ((ServiceConnection) callback).onServiceDisconnected(name);
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        onServiceDisconnected(name);
    }

    @Override
    public void onNullBinding(ComponentName name) {
        resume(null);
    }

    private void resume(IKSWToolKitService service) {
        if (resumed) return;
        resumed = true;
        // Kotlin's Result is an inline class: a success is passed as the plain value.
        cont.resumeWith(service);
    }

    /**
     * Binds owner to CoreService for the Java screens. Once bound, or when binding failed (null),
     * the coroutine body that then builds for the service runs on the main thread. Returns the
     * connection, or null when bindService threw.
     */
    public static ServiceConnectionHandler bind(Context owner, Function<IKSWToolKitService, Function2> then) {
        Continuation<IKSWToolKitService> connected = new Continuation<IKSWToolKitService>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                IoUtils.run(Dispatchers.getMain(), then.apply((IKSWToolKitService) result));
            }
        };
        try {
            ServiceConnectionHandler handler = new ServiceConnectionHandler(connected, owner, null);
            owner.bindService(new Intent().setComponent(new ComponentName("tech.snaggle.ksw_toolkit.wits.service",
                    "tech.snaggle.ksw_toolkit.core.service.CoreService")), handler, Integer.MIN_VALUE);
            return handler;
        } catch (Exception e) {
            connected.resumeWith(null);
            return null;
        }
    }
}
