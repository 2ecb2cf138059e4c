/*
 * Both effects are built from the image's alpha channel and tinted by a paint in the effect's
 * colour. Each is drawn on a bitmap padded so the effect's spread fits. The caller can cache
 * outline masks through onMask and pass them back in.
 */
package effect

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import layer.wrapper.OutlineMask
import kotlin.math.cos
import kotlin.math.sin

/** The outline and drop-shadow bitmaps of a layer, drawn from its image's alpha. */
object OutlineUtils {
    /** The shadow: the image's shape in the shadow colour at its intensity, blurred; null without an image or with no shadow. */
    fun drawShadow(bitmap: Bitmap?, shadow: LayerShadow): Bitmap? {
        if (bitmap == null || shadow == LayerShadow.None) return null
        // The bitmap grows by the blur on every side, e.g. blur 10 on 100x50 gives 120x70.
        val pad = shadow.blur
        val result = Bitmap.createBitmap(bitmap.width + 2 * pad, bitmap.height + 2 * pad, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadow.color
            // Set after the colour, because setting a paint's colour also sets its alpha.
            alpha = shadow.intensity255
            if (shadow.blur > 0) maskFilter = BlurMaskFilter(shadow.blur.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        Canvas(result).drawBitmap(bitmap.extractAlpha(), pad.toFloat(), pad.toFloat(), paint)
        return result
    }

    /**
     * The outline: the image's shape grown by the outline size in its colour, with the image's
     * own area left clear; null without an image or with no outline. A cached [mask] of the same
     * size is reused; a new mask is handed to [onMask].
     */
    fun drawOutline(bitmap: Bitmap?, outline: LayerOutline, mask: OutlineMask?, onMask: (OutlineMask) -> Unit): Bitmap? {
        if (bitmap == null || outline.outlineSize <= 0) return null
        val size = outline.outlineSize
        // The cached mask is reused only for the same size and while its bitmap is not recycled.
        val grown = if (mask != null && mask.size == size && mask.bitmap?.isRecycled == false) mask.bitmap!! else {
            val alpha = bitmap.extractAlpha()
            val out = Bitmap.createBitmap(bitmap.width + 2 * size, bitmap.height + 2 * size, Bitmap.Config.ALPHA_8)
            val canvas = Canvas(out)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Sixteen copies at 22.5 degree steps round a circle of the outline's radius merge
            // into the grown shape; with size 4, step 0 lands at (8, 4) and step 4 at (4, 8).
            for (step in 0 until 16) {
                val angle = step * Math.PI / 8
                canvas.drawBitmap(alpha, size + size * cos(angle).toFloat(), size + size * sin(angle).toFloat(), paint)
            }
            onMask(OutlineMask(size, out))
            out
        }
        val result = Bitmap.createBitmap(grown.width, grown.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = outline.color
            if (outline.blur > 0) maskFilter = BlurMaskFilter(outline.blur.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        // Drawing the alpha-only mask with a coloured paint fills the shape with the outline
        // colour.
        Canvas(result).drawBitmap(grown, 0f, 0f, paint)
        return result
    }
}
