/*
 * Continuation for the static PremiumPurchaseBinding.execute call. Its fields cover the pipeline,
 * repository, request, target, source, sink, value and step. Resuming records the result and
 * re-enters execute with this object as the last argument.
 */
package app.pipeline;

import repository.ProjectRepository;

import request.Request;
import request.Target;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import options.MapCameraUpdate;
import options.RequestOptions;

public final class ExecuteContinuation extends ContinuationImpl {
    public PremiumPurchaseBinding pipeline;
    public ProjectRepository stateHolder;
    public Request request;
    public Target target;
    public MapCameraUpdate source;
    public RequestOptions sink;
    public Object value;
    public int step;
    public int label;
    public Object result;
    public final PremiumPurchaseBinding owner;

    public ExecuteContinuation(PremiumPurchaseBinding owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so execute continues from its recorded
        // label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return PremiumPurchaseBinding.execute(this.owner, null, null, null, null, null, null, this);
    }
}
