/*
 * Size helpers for fitting inside or covering a box at a given width/height ratio, plus click
 * wiring; sizes are truncated to whole pixels.
 */
package gg

import android.util.Size
import android.view.View

object ViewExtensions {
    /**
     * The largest size of the given width/height ratio that fits inside maxWidth x maxHeight,
     * e.g. ratio 2 in 400x400 gives 400x200.
     */
    @JvmStatic
    fun fitAspectRatio(ratio: Float, maxWidth: Int, maxHeight: Int): Size {
        // Full width is chosen when the height it needs fits; ratio 0.5 in 400x400 needs 800, so
        // height wins and gives 200x400.
        return if (maxWidth / ratio <= maxHeight) {
            Size(maxWidth, (maxWidth / ratio).toInt())
        } else {
            Size((maxHeight * ratio).toInt(), maxHeight)
        }
    }

    /**
     * The smallest size of the given width/height ratio that covers maxWidth x maxHeight (one side
     * may overflow), e.g. ratio 2 over 400x400 gives 800x400.
     */
    @JvmStatic
    fun fillSize(ratio: Float, maxWidth: Int, maxHeight: Int): Size {
        // Full width is chosen when its height reaches the box; otherwise the height is kept and
        // the width overflows.
        return if (maxWidth / ratio >= maxHeight) {
            Size(maxWidth, (maxWidth / ratio).toInt())
        } else {
            Size((maxHeight * ratio).toInt(), maxHeight)
        }
    }

    /** Runs [action] with the clicked view on each click of [view]. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}

/** Runs [action] with the clicked view on each click. */
fun View.setClickAction(action: (View) -> Unit) = ViewExtensions.setOnClick(this, action)
