// Stand-in for the placeable info of Compose's lazy-list placement animator: one placeable's
// main-axis extent (lane), its target offset, its animated offset and whether it is animating.
package lazylist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.editor.ui.LazyListItemAnimation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt
import unit.IntOffset

class ItemPlacement(@JvmField var lane: Int, @JvmField var targetOffset: Long) {
    @JvmField
    val animatedOffset = Animatable(IntOffset(targetOffset), converter, null)

    @JvmField
    val isAnimating: MutableState<Boolean> = mutableStateOf(false)

    /** Jumps to the target (the animation left the visible bounds). */
    suspend fun snapToTarget() {
        animatedOffset.snapTo(IntOffset(targetOffset))
        isAnimating.value = false
    }

    /** Animates to the target with the item's spec; a newer animation cancels this one. */
    suspend fun animateToTarget(animation: LazyListItemAnimation) {
        try {
            @Suppress("UNCHECKED_CAST")
            animatedOffset.animateTo(IntOffset(targetOffset), animation.animationSpec as androidx.compose.animation.core.AnimationSpec<IntOffset>)
            isAnimating.value = false
        } catch (_: CancellationException) {
        }
    }

    private companion object {
        val converter = TwoWayConverter<IntOffset, AnimationVector2D>(
            { AnimationVector2D((it.packedValue shr 32).toInt().toFloat(), IntOffset.getY(it.packedValue).toFloat()) },
            { IntOffset((it.v1.roundToInt().toLong() shl 32) or (it.v2.roundToInt().toLong() and 0xFFFFFFFFL)) }
        )
    }
}
