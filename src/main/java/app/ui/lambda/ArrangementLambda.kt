/*
 * Adapts two fixed Compose arrangements to an untyped five-argument function: kind 0 lays children
 * from the top, any other kind from the start edge. invoke unpacks the arguments in the order
 * total size, sizes, layout direction, density, output positions and calls arrange, which writes
 * each child's offset into outPositions.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class ArrangementLambda(
    @JvmField val kind: Int,
) : Lambda<Unit>(5),
    Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

    fun arrange(
        totalSize: Int, density: Density, layoutDirection: LayoutDirection, sizes: IntArray, outPositions: IntArray,
    ) {
        when (kind) {
            0 -> {
                with(Arrangement.Top) {
                    density.arrange(
                        totalSize,
                        sizes,
                        outPositions,
                    )
                }
            }
            else -> {
                with(Arrangement.Start) {
                    density.arrange(
                        totalSize,
                        sizes,
                        layoutDirection,
                        outPositions,
                    )
                }
            }
        }
    }

    override fun invoke(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?): Unit {
        val totalSize = (v1 as Number).toInt()
        val sizes = v2 as IntArray
        val layoutDirection = v3 as LayoutDirection
        val density = v4 as Density
        val outPositions = v5 as IntArray
        arrange(
            totalSize,
            density,
            layoutDirection,
            sizes,
            outPositions,
        )
    }

    /**
     * Two shared instances cover both axes, so callers can reuse them rather than allocating one
     * per layout.
     */
    companion object {
        @JvmField
        val VERTICAL = ArrangementLambda(
            0,
        )

        @JvmField
        val HORIZONTAL = ArrangementLambda(
            1,
        )
    }
}
