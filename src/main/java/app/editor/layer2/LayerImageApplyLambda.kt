/*
 * Applies adjustments to a layer's source bitmap and gives the result to a LayerImageView. After
 * the shared renderer's image is cleared, the adjustments are normalized. If any of them differs
 * from its default, the source is run through the shared ValvoTec filter and merged with the
 * source. The merged image is then drawn onto a new ARGB_8888 bitmap, with the opacity as paint
 * alpha. An exception is logged and nothing is applied. Finally, the previous bitmap is recycled
 * unless it is the view's source bitmap or is already recycled.
 */
package app.editor.layer2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.bitmap.BitmapUtils
import logging.Logging
import app.util.Analytics
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig
import ixvelio.app.valvotec.screen.editor.main.preview.layer.LayerImageView

internal suspend fun layerImageApplyLambda(
    sourceBitmap: Bitmap,
    adjusts: List<AdjustmentConfig>,
    layerView: LayerImageView,
    previousBitmap: Bitmap?,
) {
    val valvoTec = ValvoTec.valvoTec.value
    valvoTec.renderer.setImageBitmap(null, false)
    // Without changed adjustments the source bitmap is shown as is
    var f: Bitmap? = sourceBitmap
    val adjusts1 = Analytics.normalizeAdjusts(adjusts)
    if (adjusts1.any { it.value != it.defaultValue }) {
        val opacity = adjusts1.firstOrNull { it.name == "opacity" }
        // Opacity is a percentage scaled to alpha, so 50 gives 50 * 255 / 100 = 127 after toInt.
        // With no opacity entry, alpha is 1.
        val i: Number = opacity?.let { (it.value * 255 / 100) } ?: 1
        f = try {
            val src = sourceBitmap
            val bitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.alpha = i.toInt()
            val filter = adjusts1.toFilter()
            val b = if (filter != null) {
                val valvoTec2 = ValvoTec.valvoTec.value
                valvoTec2.filter = filter
                val bitmap0 = ValvoTec.valvoTec.value.filterBitmap(src)
                BitmapUtils.mergeBitmaps(bitmap0, src, null)
            } else {
                src
            }
            if (b == null) {
                null
            } else {
                canvas.drawBitmap(b, 0f, 0f, paint)
                if (filter != null) {
                    // Only the merged bitmap is recycled. Without a filter, b is the source itself
                    // and is still needed.
                    b.recycle()
                }
                bitmap
            }
        } catch(e:Exception) {
            Logging.error(e)
            null
        }
    }
    if(f == null)
        return
    layerView.bitmap = f
    layerView.requestLayout()
    if(previousBitmap != layerView.sourceBitmap
        && previousBitmap != null
        && (previousBitmap.isRecycled.not())) {
        previousBitmap.recycle()
    }
}
