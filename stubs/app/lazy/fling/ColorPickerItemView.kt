// Stand-in for the snapper library's fling behaviour (SnapperFlingBehavior, not served) as the
// copied fling blocks AnimateToBlock and DecayAnimationBlock read it: the list's current item and
// the check that stops a fling once it has scrolled past its target item.
package app.lazy.fling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyListState

class ColorPickerItemView(val layoutInfo: LayoutInfo) {

    class LayoutInfo(private val state: LazyListState) {
        /** The first visible item, the one a snap aligns to the list's start. */
        fun currentItem(): ItemInfo? = state.layoutInfo.visibleItemsInfo.firstOrNull()?.let(::ItemInfo)
    }

    companion object {
        /**
         * Past the target (at or beyond index going forward, before it going back): scrolls back by
         * what brings the item edge to the list's start, stops the animation and returns true.
         */
        fun checkScrolledPastItem(
            host: ColorPickerItemView, scope: AnimationScope<Float, *>, item: ItemInfo, index: Int,
            scrollBy: (Float) -> Float,
        ): Boolean {
            val back = when {
                scope.velocity > 0f && item.index >= index -> item.offset
                scope.velocity < 0f && item.index <= index - 1 -> item.offset + item.size
                else -> return false
            }
            if (back != 0) scrollBy(back.toFloat())
            scope.cancelAnimation()
            return true
        }
    }
}
