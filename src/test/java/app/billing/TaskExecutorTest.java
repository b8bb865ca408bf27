/*
 * Checks the billing TaskExecutor's main-thread test and its posting to the main looper. Also
 * checks how NamedThreadFactory names its threads: a counter per factory in the billing and
 * disk-io modes, and a prefix plus a shared AtomicLong when one is given.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {
    @Test
    public void postRunsTaskOnMainThread() throws Exception {
        TaskExecutor executor = TaskExecutor.getInstance();
        assertTrue(executor.isMainThread());
        boolean[] onMain = {true};
        List<Thread> ran = new ArrayList<>();
        // The worker thread reports whether it counts as the main thread and queues a task from
        // off the main thread.
        Thread worker = new Thread(() -> {
            onMain[0] = executor.isMainThread();
            executor.post(() -> ran.add(Thread.currentThread()));
        });
        worker.start();
        worker.join(5000);
        assertFalse(onMain[0]);
        // The post only queues the task, and Robolectric's paused main looper has not yet run it.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.size());
        // Once the looper is idled the task runs exactly once, on the looper's own thread.
        assertSame(Looper.getMainLooper().getThread(), ran.get(0));
    }

    @Test
    public void threadFactoriesNameThreadsPerMode() throws Exception {
        NamedThreadFactory billing = new NamedThreadFactory();
        assertEquals("PlayBillingLibrary-1", billing.newThread(() -> { }).getName());
        assertEquals("PlayBillingLibrary-2", billing.newThread(() -> { }).getName());
        // The disk-io factory counts from 0, while the billing one above counts from 1.
        NamedThreadFactory disk = new NamedThreadFactory(new MainThreadExecutor());
        assertEquals("arch_disk_io_0", disk.newThread(() -> { }).getName());
        assertEquals("arch_disk_io_1", disk.newThread(() -> { }).getName());

        AtomicLong shared = new AtomicLong(7);
        boolean[] ran = {false};
        Thread thread = new NamedThreadFactory("io-", shared).newThread(() -> ran[0] = true);
        assertEquals("io-7", thread.getName());
        // Both factories draw from the same counter, so the second one goes on at 8 after the
        // first took 7.
        assertEquals("io-8", new NamedThreadFactory("io-", shared).newThread(() -> { }).getName());
        thread.start();
        thread.join(5000);
        // Starting the thread shows that the factory keeps the runnable it was given.
        assertTrue(ran[0]);
    }
}
