/*
 * Rounds dp lengths to whole pixels: 0.5 is added before truncation, so 10.6 px becomes 11.
 */
package display

import android.content.res.Resources

/** Converts density-independent pixels to pixels with the device's display density. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
