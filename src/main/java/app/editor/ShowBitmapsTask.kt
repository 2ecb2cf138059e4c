/*
 * Publishes decoded bitmaps to the editor. The result state is updated first, then the original,
 * mask, cutout and crop flows are fed, in that order.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Rect
import app.removebg.editor.CutoutRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Hands a cropped image and mask to the editor's flows (the result marked as a completed crop). */
class ShowBitmapsTask(
    private val editor: ImageEditor,
    private val bitmap: Bitmap,
    private val bitmapPath: String,
    private val maskBitmap: Bitmap,
    private val maskBitmapPath: String,
    private val cropRect: Rect?,
    private val shouldHandleCrop: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // update applies the copy atomically and keeps the state's other fields. cropCompleted
        // takes shouldHandleCrop, so a reload through StartLoadTask sets it to false.
        editor.resultState.update {
            it.copy(
                editingBitmap = bitmap,
                maskBitmap = maskBitmap,
                cropRect = cropRect,
                editingBitmapPath = bitmapPath,
                maskBitmapPath = maskBitmapPath,
                bitmapPath = bitmapPath,
                cropCompleted = shouldHandleCrop,
            )
        }
        editor.originalBitmap.emit(bitmap)
        editor.updateMask.emit(maskBitmap)
        // When no cutout can be built, the cutout flow gets nothing and keeps its previous value.
        CutoutRepository(editor.imageSource).createCutout(bitmap, maskBitmap)?.let { editor.cutoutBitmap.emit(it) }
        // A null crop rect leaves the crop flow untouched.
        cropRect?.let { editor.updateCrop.emit(it) }
    }
}
