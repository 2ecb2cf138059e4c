// Stand-in for kotlinx-coroutines' internal completion, yield and event-loop pieces as
// app/factory/LazyFactory's runUndispatched and yieldToDispatcher use them (kotlinx keeps them
// internal): a failed state with its cause, the context element a dispatcher marks when it runs
// unconfined, and the thread's event loop with its queue of unconfined tasks.
package coroutines

import dispatch.DispatchedContinuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The constructor takes handled first and cause second, and handled is fixed from the start.
 * kotlinx-coroutines takes the cause first and can set handled once, later, through makeHandled.
 */
open class CompletedExceptionally(val handled: Boolean, @JvmField val cause: Throwable)

class YieldContext : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<YieldContext>

    @JvmField
    var dispatcherWasUnconfined = false
}

/** Counts its users (unconfined ones in the high half) and runs queued unconfined tasks in order. */
class EventLoop {
    private var useCount = 0L
    var unconfinedQueue: ArrayDeque<DispatchedContinuation>? = null

    private fun delta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
    }

    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

    fun dispatchUnconfined(task: DispatchedContinuation) {
        (unconfinedQueue ?: ArrayDeque<DispatchedContinuation>().also { unconfinedQueue = it }).addLast(task)
    }

    /** Runs the next queued task; false when there was none. */
    fun processUnconfinedEvent(): Boolean {
        val task = unconfinedQueue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }
}

object ThreadLocalEventLoop {
    private val loop = ThreadLocal.withInitial { EventLoop() }

    fun getEventLoop(): EventLoop = loop.get()
}
