/*
 * Process-wide singleton that forwards main-thread checks and posts to a MainThreadExecutor it
 * owns. getInstance uses double-checked locking on the class with a volatile field, so concurrent
 * first calls still create only one instance.
 */
package app.billing;

public final class TaskExecutor extends androidx.arch.core.executor.TaskExecutor
{
    public static volatile TaskExecutor sInstance;
    public final MainThreadExecutor mDelegate;
    
    public TaskExecutor() {
        this.mDelegate = new MainThreadExecutor();
    }
    
    public static TaskExecutor getInstance() {
        TaskExecutor taskExecutor;
        if ((taskExecutor = TaskExecutor.sInstance) != null) {
            return taskExecutor;
        }
        synchronized (TaskExecutor.class) {
            if (TaskExecutor.sInstance == null) {
                TaskExecutor.sInstance = new TaskExecutor();
            }
        }
        return TaskExecutor.sInstance;
    }
    
    public final boolean isMainThread() {
        return this.mDelegate.isMainThread();
    }
    
    public final void post(final Runnable runnable) {
        this.mDelegate.post(runnable);
    }
}
