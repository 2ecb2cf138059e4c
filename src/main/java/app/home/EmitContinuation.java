/*
 * Holds the suspended state of a flow collector's emit call: when resumed, it records the result,
 * marks itself, and calls emit again on the same collector with a null value and itself as the
 * continuation.
 */
package app.home;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed before re-entering emit.
        this.label = (this.label | Integer.MIN_VALUE);
        return this.collector.emit(null, this);
    }
}
