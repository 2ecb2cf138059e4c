// Stand-in for kotlinx-coroutines' ExecutorCoroutineDispatcher as the copied dispatch/ExecutorDispatcher
// extends it (on the copied AbstractDispatcher, not the served CoroutineDispatcher): a closeable
// dispatcher over an executor.
package dispatch;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorCoroutineDispatcher extends AbstractDispatcher implements Closeable {
    public abstract Executor getExecutor();

    @Override
    public abstract void close();
}
