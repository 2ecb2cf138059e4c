/*
 * Builds and saves a cutout from the current editing bitmap and the input mask, then publishes a
 * RemovingImageData through saveInProgressState. The input is saved as the mask file, and the
 * cutout is saved as both the rmbg and object images.
 */
package app.removebg.editor

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.core.net.toUri
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

class SaveResultJob(
    private val viewModel: RemoveBackgroundEditorViewModel,
    private val inputBitmap: Bitmap,
) {
    suspend operator fun invoke() {
        // With no editing bitmap it returns before resetSelectionState, so no clear is needed.
        val editingBitmap = viewModel.editorState.value.editingBitmap ?: return
        viewModel.resetSelectionState()
        val cutoutBitmap = viewModel.repository.createCutout(editingBitmap, inputBitmap)
        val editingResultPath = viewModel.repository.saveBitmap(inputBitmap)
        val editingResultUri = editingResultPath?.toUri()
        if (cutoutBitmap == null) {
            viewModel.clearSelectionState()
            viewModel.emit(EditorError.SAVE_FAILED)
            return
        }
        val cutoutUri = viewModel.repository.saveBitmap(cutoutBitmap)?.toUri()
        // Only a failed cutout save emits SAVE_FAILED here; the bitmaps are still recycled below.
        if (cutoutUri == null) {
            viewModel.emit(EditorError.SAVE_FAILED)
        } else {
            val imagePath = viewModel.editorState.value.editingBitmapPath?.toUri()
            // If the original path or the mask URI is missing, nothing is published and no error
            // is emitted.
            if (imagePath != null && editingResultUri != null) {
                viewModel.saveInProgressState.update {
                    // Both boxes span the whole cutout; for example, an 800x600 cutout gives
                    // Rect(0, 0, 800, 600).
                    RemovingImageData(
                        originUri = imagePath,
                        maskUri = editingResultUri,
                        rmbgUri = cutoutUri,
                        objecturi = cutoutUri,
                        objectMaskUri = editingResultUri,
                        label = "",
                        originBox = Rect(0, 0, cutoutBitmap.width, cutoutBitmap.height),
                        objectBox = Rect(0, 0, cutoutBitmap.width, cutoutBitmap.height),
                    )
                }
            }
        }
        cutoutBitmap.recycle()
        inputBitmap.recycle()
        viewModel.clearSelectionState()
    }
}
