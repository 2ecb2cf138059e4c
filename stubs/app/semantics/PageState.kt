// Stand-in for the anchored drag state of Compose material (pages anchored at offsets) under the name
// app/semantics/PageOffsetSource reads: the anchors, the current and target page, the drag position,
// the page an animation heads for (cached), a released drag position still to settle (initial), and
// resolve, the page that a release at an offset with a velocity settles on.
package app.semantics

import androidx.compose.runtime.mutableStateOf

class PageState(private val anchors: Map<Any?, Float>, initialPage: Any?) {
    val current = mutableStateOf(initialPage)
    val target = mutableStateOf(initialPage)
    val offset = mutableStateOf(anchors[initialPage] ?: 0f)
    val cached = mutableStateOf<Any?>(null)
    val initial = mutableStateOf<Float?>(null)

    fun offsets(): Map<Any?, Float> = anchors

    fun currentPage(): Any? = current.value

    fun position(): Float = offset.value

    /** The nearest page to [at]; a moving release only looks at pages in its direction. */
    fun resolve(at: Float, velocity: Float, current: Any?): Any? {
        // Any nonzero velocity restricts the choice to its direction, then the nearest page wins;
        // material also applies velocity and positional thresholds.
        val candidates = anchors.entries.filter {
            velocity == 0f || (velocity > 0f && it.value >= at) || (velocity < 0f && it.value <= at)
        }
        return candidates.minByOrNull { kotlin.math.abs(it.value - at) }?.key ?: current
    }
}
