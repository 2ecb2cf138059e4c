// Stand-in for kotlinx-coroutines' ExecutorCoroutineDispatcher as the copied dispatch/ExecutorDispatcher
// extends it (on the copied AbstractDispatcher, not the served CoroutineDispatcher): a closeable
// dispatcher over an executor. interceptContinuation and its release, which the copy of
// CoroutineDispatcher lacks, are here.
package dispatch;

import java.io.Closeable;
import java.util.concurrent.Executor;
import kotlin.coroutines.Continuation;

public abstract class ExecutorCoroutineDispatcher extends AbstractDispatcher implements Closeable {
    public abstract Executor getExecutor();

    @Override
    public abstract void close();

    @Override
    public Continuation interceptContinuation(Continuation continuation) {
        return new InterceptedContinuation(this, continuation);
    }

    @Override
    public void releaseInterceptedContinuation(Continuation continuation) {}
}
