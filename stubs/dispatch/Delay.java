// Stand-in for kotlinx-coroutines' Delay (internal API) as the copied dispatch/ExecutorDispatcher
// implements it: the served interface also declares a suspend delay with a body Java can't inherit,
// and takes a CancellableContinuation where the copy takes the Impl.
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DisposableHandle;

public interface Delay {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation);

    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);
}
