/*
 * Runs work on the main looper through a lazily built asynchronous Handler and reports whether the
 * calling thread is the main one. The handler is created at most once, under mMainHandlerLock with
 * a second null check. The volatile field lets threads that skip the lock see the handler once it
 * is published.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class MainThreadExecutor extends androidx.arch.core.executor.TaskExecutor
{
    public volatile Handler mMainHandler;
    public final Object mMainHandlerLock;
    
    public MainThreadExecutor() {
        this.mMainHandlerLock = new Object();
        // the pool is created but not kept
        Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }
    
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
    
    public final void post(final Runnable runnable) {
        if (this.mMainHandler == null) {
            synchronized (this.mMainHandlerLock) {
                if (this.mMainHandler == null) {
                    this.mMainHandler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        this.mMainHandler.post(runnable);
    }
}
