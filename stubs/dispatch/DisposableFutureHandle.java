// Stand-in for kotlinx-coroutines' DisposableFutureHandle (package-private) as the copied
// dispatch/ExecutorDispatcher returns it from invokeOnTimeout: disposing cancels the future.
package dispatch;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

public final class DisposableFutureHandle implements DisposableHandle {
    public final Future future;

    public DisposableFutureHandle(Future future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + future + "]";
    }
}
