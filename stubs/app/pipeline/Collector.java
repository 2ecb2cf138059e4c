package app.pipeline;

/**
 * Stand-in for the collector type that the copied app/pipeline/CollectContinuation keeps across a
 * suspension of Flow.collect; the first commit doesn't hold it, and nothing is called on it.
 */
public interface Collector {
}
