// Stand-in for kotlinx-coroutines' LimitedDispatcher (internal; the served one wraps only its own
// CoroutineDispatcher) as the copied dispatch/AbstractDispatcher.limitedParallelism makes it: runs
// the blocks on the wrapped dispatcher, at most parallelism of them at once, in order of dispatch.
package internal;

import dispatch.AbstractDispatcher;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class LimitedDispatcher extends AbstractDispatcher {
    public final AbstractDispatcher dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger runningWorkers = new AtomicInteger();

    public LimitedDispatcher(AbstractDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (tryAllocateWorker()) {
            dispatcher.dispatch(context, () -> runWorker(context));
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers.get();
            if (running >= parallelism) {
                return false;
            }
            if (runningWorkers.compareAndSet(running, running + 1)) {
                return true;
            }
        }
    }

    /** Runs queued blocks until the queue is empty; a block that throws goes to the exception handler. */
    private void runWorker(CoroutineContext context) {
        // Drains the whole queue without yielding, whereas kotlinx-coroutines' worker dispatches
        // itself again after 16 blocks so other work on the wrapped dispatcher gets a turn.
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                try {
                    task.run();
                } catch (Throwable e) {
                    // Reports with the context of the dispatch that started this worker, whereas
                    // kotlinx-coroutines reports with an empty context.
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
                }
                continue;
            }
            runningWorkers.decrementAndGet();
            if (queue.isEmpty() || !tryAllocateWorker()) {
                return;
            }
        }
    }

    @Override
    public String toString() {
        return dispatcher + ".limitedParallelism(" + parallelism + ")";
    }
}
