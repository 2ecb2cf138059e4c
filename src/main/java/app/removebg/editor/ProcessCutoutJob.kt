/*
 * Merges a new cutout bitmap into the last saved mask and publishes the saved path through
 * maskUpdateState. resetSelectionState opens the job and clearSelectionState closes every exit
 * path, and each path recycles the bitmaps it holds.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update

class ProcessCutoutJob(
    private val viewModel: RemoveBackgroundEditorViewModel,
    private val inputBitmap: Bitmap,
) {
    suspend operator fun invoke() {
        viewModel.resetSelectionState()
        val oldCropRect = viewModel.editorState.value.cropRect
        val lastSavedMaskPath = viewModel.lastSavedPath
        val repository = viewModel.repository
        // With no crop rect or no earlier mask, the input is saved as it is.
        if (oldCropRect == null || lastSavedMaskPath == null) {
            val savedPath = repository.saveBitmap(inputBitmap)
            viewModel.maskUpdateState.update { savedPath }
            inputBitmap.recycle()
            viewModel.clearSelectionState()
            return
        }
        // If the mask fails to load, the job ends without publishing anything.
        val maskBitmap = repository.loadBitmap(lastSavedMaskPath)
        if (maskBitmap == null) {
            inputBitmap.recycle()
            viewModel.clearSelectionState()
            return
        }
        // The merge uses the crop rect from the state; a null result drops both bitmaps unsaved.
        val resultBitmap = viewModel.repository.mergeMask(maskBitmap, inputBitmap, oldCropRect)
        if (resultBitmap == null) {
            maskBitmap.recycle()
            inputBitmap.recycle()
            viewModel.clearSelectionState()
            return
        }
        val savedPath = viewModel.repository.saveBitmap(resultBitmap)
        viewModel.maskUpdateState.update { savedPath }
        resultBitmap.recycle()
        maskBitmap.recycle()
        inputBitmap.recycle()
        viewModel.clearSelectionState()
    }
}
