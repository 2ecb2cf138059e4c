// Stand-in for Compose's LazyListState as lazylist/* reads it: the last measure result (empty
// until a layout) with the total item count, and the suspend measure(scope, block) in its
// compiled form, which runs block in scope.
package lazylist;

import app.content.LazyMeasureScope;
import functions.SuspendFunction2;
import kotlin.coroutines.Continuation;

public final class LazyListLayoutState {
    /**
     * Always the empty result here, with a count of 0; Compose's LazyListState replaces both after
     * each measure pass.
     */
    private final LazyListMeasureResult measureResult = EmptyLazyListMeasureResult.INSTANCE;
    private final int totalItemCount = 0;

    public LazyListMeasureResult getMeasureResult() {
        return measureResult;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    /**
     * Returns block's result or COROUTINE_SUSPENDED. LazyListMeasureContinuation resumes with
     * nulls: then the result has arrived in it.
     */
    public Object measure(LazyMeasureScope scope, SuspendFunction2 block, Continuation continuation) {
        if (block == null && continuation instanceof LazyListMeasureContinuation) {
            return ((LazyListMeasureContinuation) continuation).result;
        }
        return block.invoke(scope, continuation);
    }
}
