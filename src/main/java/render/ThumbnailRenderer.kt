/*
 * renderTemplate sizes a software bitmap from the template's ratio, then paints the background and
 * then each concept in list order, so later concepts cover earlier ones. Every image goes through
 * load, which fetches it with Coil without hardware bitmaps and returns null on any failure. The
 * draw functions return early on null, which leaves that part out of the preview. All of these
 * calls suspend while images load.
 */
package render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

import extensions.sizeRatio

import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template

/**
 * Draws a template's preview into a bitmap, for cards whose template has no thumbnail: the
 * background colour and image first, then each image concept at its position, scale and rotation.
 * Images are fetched through [imageLoader]; one that fails to load is left out.
 */
class ThumbnailRenderer(private val imageLoader: ImageLoader) {

    /** The preview at [width] pixels wide, e.g. 540 for a 1080x1920 template gives 540x960. */
    suspend fun renderTemplate(context: Context, template: Template, width: Int): Bitmap {
        // Both sides are kept at 1 or more because createBitmap throws on a zero size. A tiny
        // width or an extreme ratio would otherwise round to 0.
        val height = (width / template.sizeRatio()).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawBackground(context, template, canvas)
        for (concept in template.concepts) {
            drawConcept(context, canvas, template, concept)
        }
        return bitmap
    }

    /** Fills the canvas with the background colour, then draws the background image over it. */
    suspend fun drawBackground(context: Context, template: Template, canvas: Canvas) {
        val background = template.background ?: return
        // An unparsable colour is skipped rather than failing the preview.
        background.color?.let { color -> runCatching { canvas.drawColor(Color.parseColor(color)) } }
        val drawable = load(context, background.image?.originPath) ?: return
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }

    /**
     * Draws an image concept centred on its position; its size is its image size scaled from the
     * template's width to the canvas width, times the position's scale.
     */
    suspend fun drawConcept(context: Context, canvas: Canvas, template: Template, concept: Concept) {
        val image = concept.image ?: return
        val drawable = load(context, image.originPath) ?: return
        val position = concept.position
        // Canvas pixels per template unit. A 1080-wide template on a 540-wide canvas gives 0.5, so
        // a 400x300 image is drawn at 200x150 before the concept's own scale.
        val unit = canvas.width.toFloat() / template.aspectRatio.width
        val halfWidth = image.width * unit / 2
        val halfHeight = image.height * unit / 2
        // save and restore keep this concept's translate, rotate and scale from carrying over to
        // the next concept.
        canvas.save()
        // The centre is a fraction of the canvas, so (0.5, 0.25) on a 540x960 canvas is (270,
        // 240). Because rotate and scale come after the translate, the image turns and scales
        // about that point.
        canvas.translate(position.center.x * canvas.width, position.center.y * canvas.height)
        canvas.rotate(position.rotation360)
        canvas.scale(position.sclX, position.sclY)
        drawable.setBounds((-halfWidth).toInt(), (-halfHeight).toInt(), halfWidth.toInt(), halfHeight.toInt())
        drawable.draw(canvas)
        canvas.restore()
    }

    private suspend fun load(context: Context, url: String?): Drawable? {
        if (url.isNullOrBlank()) return null
        // allowHardware(false) is needed because a hardware bitmap cannot be drawn into a software
        // Canvas like the one renderTemplate makes.
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        return (imageLoader.execute(request) as? SuccessResult)?.drawable
    }
}
