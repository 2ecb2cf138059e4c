/*
 * Wraps a ThreadPoolExecutor behind the plain ExecutorService interface and forwards every call to
 * it unchanged, so the pool's tuning methods are not reachable through this type. Shutdown,
 * termination and queued work all belong to the delegate, so shutting down the wrapper shuts down
 * the pool. Two static values, a keep-alive time and a pool size, are kept beside the wrapper and
 * are not read by its methods.
 */
package app.glide.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Ten seconds in milliseconds, so 10000, set once in the static initializer.
     */
    public static final long KEEP_ALIVE_MILLIS;
    /**
     * Volatile, so a write from one thread is seen by later reads on other threads without
     * locking.
     */
    public static volatile int poolSize;
    public final ExecutorService delegate;

    public DelegatingExecutorService(final ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(final long n, final TimeUnit timeUnit) throws InterruptedException {
        // Blocks until the pool ends after shutdown, the timeout passes or the thread is
        // interrupted, and returns false on timeout.
        return this.delegate.awaitTermination(n, timeUnit);
    }

    @Override
    public final void execute(final Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(final Collection collection) throws InterruptedException {
        // Blocks until every task finishes, and returns futures in the collection's iteration
        // order.
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final List invokeAll(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, n, timeUnit);
    }

    @Override
    public final Object invokeAny(final Collection collection) throws InterruptedException, ExecutionException {
        // Returns the result of one task that finished without throwing and cancels the rest, or
        // throws ExecutionException if none succeeded.
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final Object invokeAny(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, n, timeUnit);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the delegate's tasks that never started, and interrupts the ones already
        // running.
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(final Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final Future submit(final Runnable runnable, final Object o) {
        return this.delegate.submit(runnable, o);
    }

    @Override
    public final Future submit(final Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final String toString() {
        // Shows the delegate's own description, so a ThreadPoolExecutor reports its state and
        // counts.
        return this.delegate.toString();
    }

    static {
        KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    }
}
