/*
 * Converts density and box values for background removal.
 */
package util

import android.content.res.Resources
import android.graphics.Rect

/** Pixel helpers of the background removal: dp to px and the server's boxes as rects. */
object DensityUtils {
    /**
     * Truncates: 10 dp at density 2.75 is 27.5 and returns 27; it uses the system density, not a
     * given context's.
     */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** A box [left, top, right, bottom] as a Rect; null when it has fewer than four values. */
    fun toRect(box: List<Int>): Rect? = if (box.size < 4) null else Rect(box[0], box[1], box[2], box[3])

    /** The rect around every box in the list (four values each); null when there is none. */
    fun boundingRect(boxes: List<Int>?): Rect? {
        if (boxes == null || boxes.size < 4) return null
        // Starts from the first box, which the loop then unions with itself to no effect.
        val rect = toRect(boxes)!!
        // A trailing group of fewer than four values is dropped: [0,0,10,10, 5,5,20,30, 7] gives
        // Rect(0,0,20,30).
        boxes.chunked(4).filter { it.size == 4 }.forEach { rect.union(Rect(it[0], it[1], it[2], it[3])) }
        return rect
    }
}
