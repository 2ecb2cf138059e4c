// Stand-in for kotlinx-coroutines' CoroutineContext.cancel(cause) (JobKt, under a minified holder) as
// the copied dispatch/ExecutorDispatcher calls it: cancels the context's job, if it has one.
package shared;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class ViewFinder {
    private ViewFinder() {}

    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }
}
