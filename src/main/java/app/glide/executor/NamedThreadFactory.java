/*
 * Gets each thread from a delegate factory, wrapping the runnable in a j_2 that also holds this
 * factory. It then names the thread glide-<name>-thread-<n>. The counter is shared by all threads
 * this factory creates.
 */
package app.glide.executor;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threads.DefaultThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadId;
    public final ThreadFactory delegate;
    public final ErrorListener handler;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(final DefaultThreadFactory threadFactory, final String name, final boolean daemon) {
        threadId = new AtomicInteger();
        delegate = threadFactory;
        this.name = name;
        handler = ErrorListener.DEFAULT_HANDLER;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = delegate.newThread(
                new j_2(20, this, runnable));
        thread.setName(
                "glide-" + this.name + "-thread-" + threadId.getAndIncrement());
        return thread;
    }
}
