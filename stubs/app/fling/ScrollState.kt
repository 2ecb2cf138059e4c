package app.fling

import java.util.concurrent.atomic.AtomicReference
import lazylist.LazyListMeasuredItem

/**
 * Stand-in for the scroll state whose fling the copied app/fling/ScrollContinuation resumes, that
 * StateGuard checks and that ChangeCollector realigns; the first commit doesn't hold it. Only the
 * members called: a suspending fling to an item index at a velocity, the first visible item, the
 * index the scroller stands at, the scroller, and the pending realign signal.
 */
abstract class ScrollState(@JvmField val scroller: Scroller) {
    @JvmField
    val signal = AtomicReference<Any?>()

    abstract suspend fun fling(index: Int, velocity: Float): Any?

    abstract val firstVisibleItem: LazyListMeasuredItem?

    abstract val index: Int

    /** Moves the list to an item index at once. */
    fun interface Scroller {
        fun scrollTo(index: Int)
    }
}
