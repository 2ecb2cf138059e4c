package threads;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for Glide's GlideExecutor.DefaultPriorityThreadFactory, which the copied
 * app/glide/executor/NamedThreadFactory wraps: threads that run at background priority.
 */
public final class DefaultThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            runnable.run();
        });
    }
}
