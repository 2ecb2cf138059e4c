package gg

import android.util.Size

object ViewExtensions {
    /**
     * The largest size of the given width/height ratio that fits inside maxWidth x maxHeight,
     * e.g. ratio 2 in 400x400 gives 400x200.
     */
    @JvmStatic
    fun fitAspectRatio(ratio: Float, maxWidth: Int, maxHeight: Int): Size {
        return if (maxWidth / ratio <= maxHeight) {
            Size(maxWidth, (maxWidth / ratio).toInt())
        } else {
            Size((maxHeight * ratio).toInt(), maxHeight)
        }
    }
}
