/*
 * Runs coroutine work on a supplied Executor. dispatch hands blocks to it. Delays and timeouts use
 * it when it is a ScheduledExecutorService and otherwise fall back to DefaultExecutor. Each
 * rejection from the executor becomes a CancellationException for the affected context. Equality
 * and hashing follow the executor's identity, and close shuts the executor down when it is an
 * ExecutorService.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.DisposableHandle;
import internal.ConcurrentUtils;
import shared.ViewFinder;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements Delay {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // When the executor is a ScheduledThreadPoolExecutor and
        // ConcurrentUtils.removeFutureOnCancel is non-null, that Method is invoked on it with
        // true. Any throwable is swallowed, so construction does not fail here.
        Method removeFutureOnCancel = ConcurrentUtils.removeFutureOnCancel;
        try {
            ScheduledThreadPoolExecutor scheduledExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledExecutor != null && (removeFutureOnCancel = ConcurrentUtils.removeFutureOnCancel) != null) {
                removeFutureOnCancel.invoke(scheduledExecutor, Boolean.TRUE);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * The delayed resume runs as a ResumeUndispatchedRunnable, and CancelFutureOnCancel ties the
     * scheduled future to the continuation's cancellation. If scheduling is rejected, the context
     * is cancelled and DefaultExecutor still schedules the resume, just as it does for executors
     * that cannot schedule.
     */
    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            Runnable resumeRunnable = new ResumeUndispatchedRunnable(0, this, continuation);
            try {
                scheduledFuture = scheduledExecutorService.schedule(resumeRunnable, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                ViewFinder.cancel(continuation.getContext(), cancellation);
            }
        }
        if (scheduledFuture != null) {
            continuation.invokeOnCancellation(new CancelFutureOnCancel(scheduledFuture, 0));
        } else {
            DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    /**
     * shutdown lets already submitted tasks finish and refuses new ones; an executor that is not
     * an ExecutorService keeps running.
     */
    @Override
    public final void close() {
        ExecutorService executorService;
        if (this.executor instanceof ExecutorService) {
            executorService = (ExecutorService) this.executor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    /**
     * Two dispatchers are equal only when they wrap the very same executor, which matches
     * hashCode's use of identityHashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(executor);
    }

    /**
     * Uses the same scheduling and fallback as scheduleResumeAfterDelay, but schedules the block
     * itself and gives the caller a DisposableFutureHandle to cancel it.
     */
    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable boundBlock, CoroutineContext context) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        }
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(boundBlock, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                ViewFinder.cancel(context, cancellation);
            }
        }
        if (scheduledFuture != null) {
            return new DisposableFutureHandle(scheduledFuture);
        } else {
            return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, boundBlock, context);
        }
    }

    /**
     * On rejection the context is cancelled, and the block is still dispatched on
     * DispatcherHolder.IO so that it runs.
     */
    @Override
    public final void dispatch(CoroutineContext context, final Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            ViewFinder.cancel(context, cancellation);
            DispatcherHolder.IO.dispatch(context, block);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
