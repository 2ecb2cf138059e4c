package app.fling

/**
 * Stand-in for the scroll state whose fling the copied app/fling/ScrollContinuation resumes and
 * that StateGuard checks; the first commit doesn't hold it. Only the member called: a suspending
 * fling to an item index at a velocity.
 */
interface ScrollState {
    suspend fun fling(index: Int, velocity: Float): Any?
}
