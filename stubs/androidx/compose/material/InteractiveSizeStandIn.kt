// Stand-in for Compose material's minimum interactive size pieces (newer than the pinned material
// 1.0.0) that app/content/ComposableFactory calls: the enforcement local (on by default), the 48 dp
// minimum size, and the layout modifier that grows a smaller child to it, centred.
package androidx.compose.material

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

val LocalMinimumInteractiveComponentEnforcement = staticCompositionLocalOf { true }

val minimumInteractiveComponentSize: DpSize = DpSize(48.dp, 48.dp)

class MinimumInteractiveComponentSizeModifier(val size: DpSize) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val width = maxOf(placeable.width, size.width.roundToPx())
        val height = maxOf(placeable.height, size.height.roundToPx())
        return layout(width, height) {
            placeable.place(((width - placeable.width) / 2f).roundToInt(), ((height - placeable.height) / 2f).roundToInt())
        }
    }

    override fun equals(other: Any?): Boolean = other is MinimumInteractiveComponentSizeModifier && other.size == size
    override fun hashCode(): Int = size.hashCode()
}
