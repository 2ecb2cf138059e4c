// Stand-in for Compose ui-geometry's Rect(offset, size) under a minified name
// (app/content/DispatchLambda): the rectangle at the offset (v0.c_2, packed) of the size (packed
// width and height); hands on to the real Rect.
package sk

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object c0_2 {
    @JvmStatic
    fun L(offset: v0.c_2, size: Long): Rect = Rect(
        Offset(Float.fromBits((offset.a shr 32).toInt()), Float.fromBits(offset.a.toInt())),
        Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    )
}
