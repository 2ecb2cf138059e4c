/*
 * Continuation for LazyListLayoutSource.awaitLayout: scope keeps a continuation across a
 * suspension, and invokeSuspend reenters awaitLayout with this object.
 */
package lazylist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LazyListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LazyListLayoutSource owner;
    public Continuation scope;

    public LazyListContinuation(LazyListLayoutSource lazyListLayoutSource, Continuation continuation) {
        super(continuation);
        this.owner = lazyListLayoutSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks that the call is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitLayout(this);
    }
}
