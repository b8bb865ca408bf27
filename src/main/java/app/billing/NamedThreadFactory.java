/*
 * Names new threads from an atomic counter, with the constructor choosing the scheme and what the
 * two untyped fields hold. newThread switches on mode and casts target and state to the types that
 * constructor stored, so the three fields must stay in step. Because the counters are atomic,
 * threads created from several callers get distinct numbers.
 */
package app.billing;

import task.WrappedRunnable;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory
{
    // 0: disk IO threads, 1: billing threads on a delegate factory, 2: threads named by prefix and shared counter
    public final int mode;
    /**
     * The MainThreadExecutor in mode 0, the default factory in mode 1, the AtomicLong in mode 2.
     */
    public final Object target;
    /**
     * An AtomicInteger counter in modes 0 and 1, the String prefix in mode 2.
     */
    public final Serializable state;
    
    public NamedThreadFactory() {
        this.mode = 1;
        this.target = Executors.defaultThreadFactory();
        this.state = new AtomicInteger(1);
    }
    
    public NamedThreadFactory(final MainThreadExecutor executor) {
        this.mode = 0;
        this.target = executor;
        this.state = new AtomicInteger(0);
    }
    
    public NamedThreadFactory(final String prefix, final AtomicLong counter) {
        this.mode = 2;
        this.state = prefix;
        this.target = counter;
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (this.mode) {
            default: {
                final Serializable prefix = this.state;
                final Thread thread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(runnable));
                // E.g. prefix "worker-" with the counter at 7 names the thread worker-7 and leaves
                // the counter at 8.
                thread.setName((String)prefix + ((AtomicLong)this.target).getAndIncrement());
                return thread;
            }
            case 1: {
                final Serializable counter = this.state;
                final Object factory = this.target;
                final Thread thread = ((ThreadFactory)factory).newThread(runnable);
                // Counting starts at 1, so the first thread is PlayBillingLibrary-1.
                thread.setName("PlayBillingLibrary-" + ((AtomicInteger)counter).getAndIncrement());
                return thread;
            }
            case 0: {
                final Thread thread = new Thread(runnable);
                // Counting starts at 0: arch_disk_io_0, then arch_disk_io_1.
                thread.setName("arch_disk_io_" + ((AtomicInteger)this.state).getAndIncrement());
                return thread;
            }
        }
    }
}
