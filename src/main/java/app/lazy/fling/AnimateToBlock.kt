/*
 * Runs once per frame of a scroll animation toward a target index. It scrolls by the change since
 * the previous frame and stores the new offset and velocity in the shared refs. It cancels the
 * animation when there is no current item, when the target has been passed, or when the scroll
 * falls short.
 */
package app.lazy.fling

import kotlin.jvm.internal.Ref
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope

internal class AnimateToBlock(
    private val lastOffset: Ref.FloatRef,
    private val scrollable: ScrollScope,
    private val lastVelocity: Ref.FloatRef,
    private val host: ColorPickerItemView,
    private val index: Int
) : (AnimationScope<Float, *>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, *>) {
        // lastOffset holds the previous frame's value, so a value of 120 after 100 scrolls 20.
        val delta = scope.value - lastOffset.element
        // scrollBy returns the distance actually moved, which the shortfall check below compares
        // with delta.
        val consumed = scrollable.scrollBy(delta)
        lastOffset.element = scope.value
        lastVelocity.element = scope.velocity
        val item = host.layoutInfo.currentItem()
        if (item == null) {
            scope.cancelAnimation()
            return
        }
        if (ColorPickerItemView.checkScrolledPastItem(host, scope, item, index, ScrollByReference(scrollable, 1))) {
            scope.cancelAnimation()
        } else if (Math.abs(delta - consumed) > 0.5f) {
            // The scroll could not consume the requested delta
            scope.cancelAnimation()
        }
    }
}
