/*
 * Continuation for a suspended Flow.collect call. It has fields for the flow and collector, and
 * resuming records the result, flags label and re-enters collect with this object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Flow flow;
    public Collector collector;
    public int label;
    public Object result;
    public final Flow owner;

    public CollectContinuation(Flow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label signals a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
