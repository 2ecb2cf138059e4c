/*
 * Turns a two-value drag delta into a scroll launched on the given scope. The direction flag picks
 * one value, and the constructor that was used picks one of two scroll targets.
 */
package app.content

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.foundation.lazy.layout.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragDeltaLambda private constructor(
    val scope: CoroutineScope,
    val direction:Boolean,
    val target: Any?,
    val mode: Int,
) : Function2<Number, Number, Boolean> {

    /**
     * Mode 0 marks target as a ScrollableState, which invoke casts back inside the launched block.
     */
    constructor(
        scope: CoroutineScope,
        direction: Boolean,
        scrollState: ScrollableState
    ) : this(scope, direction, scrollState, 0)

    /**
     * Mode 1 marks target as an f0_2. Scope and direction come in the opposite order to the other
     * constructor.
     */
    constructor(
        direction: Boolean,
        scope: CoroutineScope,
        listState: f0_2
    ) : this(scope, direction, listState, 1)

    override fun invoke(p1: Number, p2: Number): Boolean {
        val dx = p1.toFloat()
        val dy = p2.toFloat()
        // Direction true picks p2 and false picks p1. For example, (3, -5) with true gives -5.
        val delta = if (direction) dy else dx

        when (mode) {
            0 -> {
                scope.launch {
                    val scrollState = target as ScrollableState

                    if (direction) {
                        com.bumptech.glide.c_2.e(scrollState, dy, tb.g_2.J())
                    } else {
                        com.bumptech.glide.c_2.e(scrollState, dx, tb.g_2.J())
                    }
                }
            }
            else -> {
                // Any mode other than 0 lands here, and the block built by i0_2 scrolls by the
                // chosen delta.
                scope.launch(block = i0_2(target as f0_2, delta, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        // The result is true on every call, even before the launched scroll has run.
        return true
    }
}
