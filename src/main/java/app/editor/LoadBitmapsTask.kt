/*
 * A coroutine step that decodes the image file and the mask file off the main thread. It then runs
 * ShowBitmapsTask with both bitmaps in the same coroutine.
 */
package app.editor

import android.graphics.BitmapFactory
import android.graphics.Rect
import cutout.CutoutError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
        // The paths are recorded before decoding, so they are kept even when decoding fails.
        editor.lastBitmapPath = bitmapPath
        editor.lastMaskPath = maskBitmapPath
        // decodeFile gives null for a missing or unreadable file instead of throwing.
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(bitmapPath) }
        val mask = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(maskBitmapPath) }
        // Both files must decode. If either one fails, CutoutError is posted and nothing else is
        // published.
        if (bitmap == null || mask == null) {
            editor.error.value = CutoutError()
            return
        }
        // Runs in the caller's coroutine, so the caller resumes only after every flow has been
        // fed.
        ShowBitmapsTask(editor, bitmap, bitmapPath, mask, maskBitmapPath, cropRect, shouldHandleCrop)(scope)
    }
}
