/*
 * Continuation for LazyListLayoutState.measure: layoutInfo, measureScope and state keep the values
 * of measure across a suspension, and invokeSuspend reenters measure with null arguments and this
 * object.
 */
package lazylist;

import app.content.LazyMeasureScope;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LazyListMeasureContinuation extends ContinuationImpl {
    public SuspendFunction2 layoutInfo;
    public LazyMeasureScope measureScope;
    public LazyListLayoutState state;
    public Object result;
    public int label;
    public final LazyListLayoutState owner;

    public LazyListMeasureContinuation(LazyListLayoutState lazyListLayoutState, Continuation continuation) {
        super(continuation);
        this.owner = lazyListLayoutState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label tells measure that it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.measure(null, null, this);
    }
}
