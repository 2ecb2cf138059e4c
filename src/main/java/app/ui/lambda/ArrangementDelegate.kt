/*
 * Wraps an arrangement object as an untyped five-argument function so layout code can call it
 * without knowing its static type. invoke casts its arguments in the fixed order total size,
 * sizes, layout direction, density, output positions, then hands them to arrange, which picks the
 * axis from kind: 0 treats delegate as vertical, every other value as horizontal.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class ArrangementDelegate(
    @JvmField val delegate: Any,
    @JvmField val kind: Int,
) : Lambda<Unit>(5),
    Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

    fun arrange(
        totalSize: Int, density: Density, layoutDirection: LayoutDirection, sizes: IntArray, outPositions: IntArray,
    ) {
        // Only the horizontal call receives layoutDirection, since vertical arrangements do not
        // mirror in right-to-left layouts; a delegate of the wrong axis fails the cast.
        when (kind) {
            0 -> {
                with(delegate as Arrangement.Vertical) {
                    density.arrange(
                        totalSize,
                        sizes,
                        outPositions,
                    )
                }
            }
            else -> {
                with(delegate as Arrangement.Horizontal) {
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
}
