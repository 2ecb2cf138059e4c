/*
 * Masks a source bitmap with a scaled cutout's alpha and can crop the result to a box.
 */
package imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import util.DensityUtils

/**
 * Cuts this (the source photo) out with [mask] (the server's cutout, whose alpha is the mask), at
 * this bitmap's size; with [boxes] the result is cropped to their bounding rect. Null when drawing fails.
 */
fun Bitmap.mergeWithBackground(mask: Bitmap, boxes: List<Int>?): Bitmap? = try {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // The mask is stretched to this bitmap's size first, so SRC_IN keeps source pixels only where
    // the mask has alpha.
    canvas.drawBitmap(Bitmap.createScaledBitmap(mask, width, height, true), 0f, 0f, null)
    canvas.drawBitmap(this, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
    val box = DensityUtils.boundingRect(boxes)
    // intersect clips the box to the bitmap, and with no box or no overlap the uncropped result is
    // returned; for example, box -10,-10,50,50 on a 100x100 bitmap crops to 0,0,50,50.
    if (box == null || !box.intersect(0, 0, width, height)) result
    else Bitmap.createBitmap(result, box.left, box.top, box.width(), box.height())
} catch (e: Exception) {
    null
}
