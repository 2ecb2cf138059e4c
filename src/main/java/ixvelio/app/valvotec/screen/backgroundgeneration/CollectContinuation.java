/*
 * Continuation for emitting on a FlowCollector. invokeSuspend stores the resumed result, sets the
 * top bit of label while keeping its lower bits, and calls flow.emit with null and itself as
 * continuation.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector<Object> flow;

    public CollectContinuation(kotlinx.coroutines.flow.FlowCollector<Object> flow, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return flow.emit(null, this);
    }
}
