package app.pipeline;

import kotlin.coroutines.Continuation;

import options.MapCameraUpdate;
import options.RequestOptions;
import repository.ProjectRepository;
import request.Request;
import request.Target;

/**
 * Stand-in for the pipeline whose suspend functions the copied app/pipeline/ConsumeContinuation,
 * ExecuteContinuation and StepContinuation resume; the first commit doesn't hold it. Only the
 * members they call: consuming a flow, running one step, and executing a request, which runs its
 * step with the state holder's request, target, source and sink.
 */
public abstract class PremiumPurchaseBinding {
    public abstract Object consume(Flow flow, Continuation continuation);

    public abstract Object runStep(Request request, Target target, MapCameraUpdate source, RequestOptions sink, Object value, Continuation continuation);

    public static Object execute(PremiumPurchaseBinding owner, ProjectRepository stateHolder, Request request, Target target, MapCameraUpdate source, RequestOptions sink, Object value, Continuation continuation) {
        return owner.runStep(request, target, source, sink, value, continuation);
    }
}
