package app.editor

import android.graphics.BitmapFactory
import android.graphics.Rect
import app.removebg.editor.CutoutRepository
import cutout.CutoutError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the image and its mask from their files and hands them to the editor's flows: the
 * result, the original, the mask, the cutout they give and the crop. A file that can't be read
 * posts [CutoutError].
 */
class LoadBitmapsTask(
    private val editor: ImageEditor,
    private val bitmapPath: String,
    private val maskBitmapPath: String,
    private val cropRect: Rect?,
    private val shouldHandleCrop: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        editor.lastBitmapPath = bitmapPath
        editor.lastMaskPath = maskBitmapPath
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(bitmapPath) }
        val mask = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(maskBitmapPath) }
        if (bitmap == null || mask == null) {
            editor.error.value = CutoutError()
            return
        }
        editor.resultState.update {
            it.copy(
                editingBitmap = bitmap,
                maskBitmap = mask,
                cropRect = cropRect,
                editingBitmapPath = bitmapPath,
                maskBitmapPath = maskBitmapPath,
                bitmapPath = bitmapPath,
                cropCompleted = shouldHandleCrop,
            )
        }
        editor.originalBitmap.emit(bitmap)
        editor.updateMask.emit(mask)
        CutoutRepository(editor.imageSource).createCutout(bitmap, mask)?.let { editor.cutoutBitmap.emit(it) }
        cropRect?.let { editor.updateCrop.emit(it) }
    }
}
