// Stands in for the crash reporter's background-priority runnable wrapper, used by
// NamedThreadFactory's prefix mode: the thread runs at background priority, then runs the task.
package task;

import android.os.Process;

public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
