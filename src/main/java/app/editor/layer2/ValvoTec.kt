/*
 * Bitmap helpers for the preview's image layers. One loads a picture through Coil as a mutable
 * software copy. Another draws a text item into a bitmap with StaticLayout. A third recolours a
 * graphic's shape. Each call returns a new bitmap that the caller owns.
 */
package app.editor.layer2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import colors.ColorUtils
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.valvotec.screen.editor.common.TextItem

/** Bitmap work of the preview's image layers: loading a layer's image, tinting a graphic. */
object ValvoTec {
    /** The GPU filter processor the image layers' adjustments run through (one for the app, made on first use). */
    val valvoTec: Lazy<gl.filter.ValvoTecController> = lazy { app.editor.layer.ControllerFactory.appSession() as gl.filter.ValvoTecController }

    /**
     * The image at [uri] (file or URL) as a software bitmap of the caller's own, which the views may
     * recycle (the loader's memory cache keeps its own); null when it can't be loaded.
     */
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? {
        // Hardware bitmaps are turned off so the result lives in ordinary memory, where it can be
        // copied and drawn into.
        val request = ImageRequest.Builder(context).data(uri).allowHardware(false).build()
        // A failed request, or a drawable that is not a bitmap, gives null. The copy is mutable
        // and falls back to ARGB_8888 when the source config is unknown.
        return (context.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
    }

    /**
     * The text layer's text drawn as a bitmap [imageWidth] pixels wide (the layer's width in the
     * template; unknown gives a line's natural width): its size, colour, font, spacing, caps,
     * alignment and background colour.
     */
    fun renderText(textItem: TextItem, context: Context, imageWidth: Int): Bitmap {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = textItem.textSize
            color = textItem.textColor
            letterSpacing = textItem.characterSpacing
            // A missing or invalid font resource leaves the default typeface instead of failing.
            typeface = runCatching { ResourcesCompat.getFont(context, textItem.font) }.getOrNull()
        }
        val text = if (textItem.allCaps) textItem.text.uppercase() else textItem.text
        // Without a known width, the text is measured as one line plus a pixel, with a minimum of
        // 1. For example, a measured 99.6 gives 99 + 1 = 100.
        val width = if (imageWidth > 0) imageWidth else (paint.measureText(text).toInt() + 1).coerceAtLeast(1)
        // Only the horizontal bits of gravity count. START and END lose their relative bit under
        // the mask and match as LEFT and RIGHT. Any other value, CENTER_HORIZONTAL included,
        // centres the text.
        val alignment = when (textItem.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END, Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(alignment).setLineSpacing(0f, textItem.lineSpacing).build()
        // The height follows the laid-out lines and is at least 1, so createBitmap never gets
        // zero.
        val bitmap = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background colour fills the whole bitmap before the text is drawn over it; a
        // transparent colour leaves the bitmap clear.
        canvas.drawColor(textItem.backgroundColor)
        layout.draw(canvas)
        return bitmap
    }

    /** The bitmap's shape filled with [color] (a template colour string). */
    fun tintBitmap(bitmap: Bitmap, color: String): Bitmap {
        // Always a new ARGB_8888 bitmap; the input bitmap is not changed.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // SRC_IN keeps each pixel's alpha and replaces its colour, so the outline and soft edges
        // stay while every pixel takes the tint.
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(ColorUtils.parseColor(color), PorterDuff.Mode.SRC_IN) }
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }
}
