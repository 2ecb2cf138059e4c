/*
 * Continuation for a suspended PremiumPurchaseBinding.runStep call. Its fields cover the pipeline,
 * request, target, source, sink, value and step. Resuming records the result and re-enters runStep
 * with this object.
 */
package app.pipeline;

import request.Request;
import request.Target;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import options.MapCameraUpdate;
import options.RequestOptions;

public final class StepContinuation extends ContinuationImpl {
    public PremiumPurchaseBinding pipeline;
    public Request request;
    public Target target;
    public MapCameraUpdate source;
    public RequestOptions sink;
    public Object value;
    public int step;
    public int label;
    public Object result;
    public final PremiumPurchaseBinding owner;

    public StepContinuation(PremiumPurchaseBinding owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells runStep to continue from its recorded label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStep(null, null, null, null, null, this);
    }
}
