/*
 * Copies a source bitmap into a new ARGB_8888 bitmap of the same size, then draws the mask scaled
 * into bounds on top of it. Returns null if any step throws.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

class MaskBitmapJob(
    private val source: Bitmap,
    private val mask: Bitmap,
    private val bounds: Rect,
) {
    fun run(): Bitmap? {
        return try {
            val resultBitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            Canvas(resultBitmap).run {

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                drawBitmap(source, 0f, 0f, paint)
                // SRC replaces the pixels under bounds with the mask's pixels instead of blending,
                // so transparent mask pixels clear the source there.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                drawBitmap(mask, null, bounds, paint)
            }
            resultBitmap
        } catch (e: Exception) {
            null
        }
    }
}
