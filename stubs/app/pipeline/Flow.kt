package app.pipeline

/**
 * Stand-in for the flow whose suspended collect the copied app/pipeline/CollectContinuation
 * resumes; the first commit doesn't hold it. Only the member called.
 */
interface Flow {
    suspend fun collect(collector: Collector?): Any?
}
