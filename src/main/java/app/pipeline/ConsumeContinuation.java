/*
 * Continuation for a suspended PremiumPurchaseBinding.consume call. It has fields for the pipeline
 * and flow involved, and resuming records the result, flags label and re-enters consume with this
 * object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumeContinuation extends ContinuationImpl {
    public PremiumPurchaseBinding pipeline;
    public Flow collector;
    public int label;
    public Object result;
    public final PremiumPurchaseBinding owner;

    public ConsumeContinuation(PremiumPurchaseBinding owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.consume(null, this);
    }
}
