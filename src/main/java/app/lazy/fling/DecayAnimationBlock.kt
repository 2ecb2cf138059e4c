/*
 * Runs once per frame of a decay fling. Each frame it scrolls by the change in animated value and
 * stores progress and velocity in the shared refs. It cancels the animation on a scroll shortfall,
 * when there is no current item, or when the target is passed. With reverseLayout it can also stop
 * one item early and set finished, which is the only place finished is set.
 */
package app.lazy.fling

import kotlin.jvm.internal.Ref
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope

internal class DecayAnimationBlock(
    private val distance: Ref.FloatRef,
    private val scrollable: ScrollScope,
    private val lastVelocity: Ref.FloatRef,
    private val host: ColorPickerItemView,
    private val reverseLayout: Boolean,
    private val index: Int,
    private val finished: Ref.BooleanRef
) : (AnimationScope<Float, *>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, *>) {
        val delta = scope.value - distance.element
        val consumed = scrollable.scrollBy(delta)
        distance.element = scope.value
        lastVelocity.element = scope.velocity
        // Stop when the scroll could not consume the requested delta
        if (Math.abs(delta - consumed) > 0.5f) scope.cancelAnimation()
        val item = host.layoutInfo.currentItem()
        if (item == null) {
            scope.cancelAnimation()
            return
        }
        // For target 5, a positive velocity stops at item 4 and a negative velocity stops at item
        // 5.
        if (scope.isRunning && reverseLayout) {
            val vel = scope.velocity
            val offset = item.lazyListItem.index
            // Stop once the item next to the target is reached in the fling direction
            if ((vel > 0f && offset == index - 1) || (scope.velocity < 0f && offset == index)) {
                finished.element = true
                scope.cancelAnimation()
            }
        }
        // Returns unless the animation is still running and the passed-item check holds.
        if (!(scope.isRunning && ColorPickerItemView.checkScrolledPastItem(host, scope, item, index, ScrollByReference(scrollable, 0)))) return
        scope.cancelAnimation()
    }
}
