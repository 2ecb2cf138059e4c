package request;

/**
 * Stand-in for the target type of the pipeline whose suspended execute and runStep the copied
 * app/pipeline/ExecuteContinuation and StepContinuation keep; the first commit doesn't hold it.
 * The continuations only keep it across a suspension, so it declares no members.
 */
public interface Target {
}
