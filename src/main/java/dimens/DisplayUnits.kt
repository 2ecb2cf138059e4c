package dimens

import android.content.res.Resources

/** Unit conversions for the current display. */
object DisplayUnits {
    /** Density-independent units to whole pixels, e.g. 24 at density 2.0 gives 48. */
    @JvmStatic
    fun toPixels(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Same as [toPixels], under the name the editor's views call. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = toPixels(dp)
}

/** Density-independent units to pixels, e.g. 16f at density 3.0 gives 48f. */
val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density
