/*
 * drawBitmap maps a layer's stored transform onto an export canvas through one matrix;
 * applyFilters hands the layer image and its adjustment values to layerImageApplyLambda.
 */
package eo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.editor.layer2.layerImageApplyLambda
import app.util.Analytics
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerImageView

/** Drawing of the preview's layers onto an export canvas, and their adjustment filters. */
object PremiumPurchaseBinding {
    /**
     * Draws [bitmap] as the layer [info] describes on a canvas the size of the template: its width
     * is imageWidth of aspectWidth canvas widths (the full width when unknown), centred at the
     * centre fractions, rotated and scaled (a negative scale mirrors).
     */
    fun drawBitmap(canvas: Canvas, bitmap: Bitmap, info: LayerTransformInfo) {
        // E.g. imageWidth 540 and aspectWidth 1080 on a 2160 px canvas give 1080 px; a bitmap 540
        // wide is then scaled by 2.
        val width = if (info.imageWidth > 0 && info.aspectWidth > 0) canvas.width * info.imageWidth.toFloat() / info.aspectWidth else canvas.width.toFloat()
        val scale = width / bitmap.width
        val matrix = Matrix()
        // Centring on the origin first makes scale and rotation act about the bitmap's centre; the
        // last translate places that centre, e.g. centerX 0.5 on a 2160 px canvas lands at x 1080.
        matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        matrix.postScale(scale * info.scaleX, scale * info.scaleY)
        matrix.postRotate(info.rotation)
        matrix.postTranslate(info.centerX * canvas.width, info.centerY * canvas.height)
        canvas.drawBitmap(bitmap, matrix, null)
    }

    /** Shows [source] through the adjustment [filters] in [view]: the app's adjustment list with the layer's values, drawn by layerImageApplyLambda. */
    suspend fun applyFilters(source: Bitmap, filters: List<LayerAdjust>, view: LayerImageView, previous: Bitmap?) =
        layerImageApplyLambda(source, Analytics.adjustsByName { name -> filters.find { it.id == name }?.value }, view, previous)
}
