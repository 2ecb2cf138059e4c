/*
 * Applies a cutout result to the editor view model along one of three branches. A completed mask
 * edit pushes an undo snapshot and adopts the new bitmap, mask and crop; a completed crop wipes
 * all undo and redo history, in both the view model and the snap pad view; any other result copies
 * over whichever bitmaps, URI and crop rect it carries. Each completion flag is cleared in
 * resultState after use, and because ResultCollector feeds resultState back into this method, that
 * update delivers the result again with the flag off.
 */
package app.removebg.editor

import java.util.Stack
import cutout.EditingResult
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class ResultApplier(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke(state: EditingResult) {
        // Progress is forwarded on every result, whichever branch follows; StateObserver turns it
        // into the blocking view.
        fragment.editorViewModel.selectionState.update { state.progress }
        // A null savedPath leaves the previously recorded lastSavedPath in place.
        state.savedPath?.let {
            fragment.editorViewModel.lastSavedPath = it
        }

        if (state.maskEditCompleted) {
            // Mask edit completed: push the current params onto the undo stack
            // and apply the new bitmap and mask.
            val saved = state.editingBitmap
            val savedMask = state.maskBitmap
            val savedCrop = state.cropRect
            val croppedPath = state.editingBitmapPath
            val croppedMaskPath = state.maskBitmapPath
            // If either bitmap is missing, no snapshot is pushed and editorState is untouched, but
            // the flag is still cleared below.
            if (saved != null && savedMask != null) {
                // The snapshot is taken before editorState changes, so it holds the pre-edit
                // params that undo returns to.
                val paramsToPush = fragment.editorViewModel.snapshotParams(false)
                fragment.editorViewModel.brushStacks.undoStack.add(paramsToPush)
                // A new edit invalidates any redo history, and both brush action stacks are
                // dropped as well.
                fragment.editorViewModel.brushStacks.redoStack.clear()
                fragment.editorViewModel.undoBrushActionStack = null
                fragment.editorViewModel.redoBrushActionStack = null
                fragment.editorViewModel.editorState.update {
                    it.copy(
                        editingBitmap = saved,
                        maskBitmap = savedMask,
                        cropRect = savedCrop,
                        editingBitmapPath = croppedPath,
                        maskBitmapPath = croppedMaskPath,
                    )
                }
            }
            // Clearing the flag re-emits resultState; the next call sees maskEditCompleted false
            // and goes on to the crop or regular branch.
            fragment.cutoutViewModel.resultState.update {
                it.copy(
                    maskEditCompleted = false
                )
            }
        } else if (state.cropCompleted) {
            val saved = state.editingBitmap
            val savedMask = state.maskBitmap
            val croppedPath = state.editingBitmapPath
            val croppedMaskPath = state.maskBitmapPath
            // Crop completed: reset the undo/redo history and apply the cropped image.
            fragment.editorViewModel.brushStacks.undoStack.clear()
            fragment.editorViewModel.brushStacks.redoStack.clear()
            fragment.editorViewModel.undoBrushActionStack = null
            fragment.editorViewModel.redoBrushActionStack = null
            fragment.editorViewModel.editorState.update {
                it.copy(
                    editingBitmap = saved,
                    maskBitmap = savedMask,
                    cropRect = null,
                    editingBitmapPath = croppedPath,
                    maskBitmapPath = croppedMaskPath,
                )
            }
            // clear view-layer undo/redo stacks
            fragment.binding?.vSnapPad?.setUndoRedoStacks(Stack(), Stack())
            // As above, clearing the flag re-emits the result, which then takes the regular
            // branch.
            fragment.cutoutViewModel.resultState.update {
                it.copy(
                    cropCompleted = false
                )
            }
        } else {
            // Regular cutout result
            state.editingBitmap?.let {
                // Each bitmap and its path are replaced only when the result carries that bitmap,
                // so a result holding only a mask keeps the current editing bitmap.
                fragment.editorViewModel.editorState.update { s ->
                    s.copy(
                        editingBitmap = it,
                        editingBitmapPath = state.editingBitmapPath,
                    )
                }
            }
            state.maskBitmap?.let {
                fragment.editorViewModel.editorState.update { s ->
                    s.copy(
                        maskBitmap = it,
                        maskBitmapPath = state.maskBitmapPath,
                    )
                }
            }
            // A null URI leaves the existing rmbgUri unchanged.
            state.rmbgUri?.let { rmbgUriStr ->
                fragment.editorViewModel.editorState.update { s ->
                    s.copy(rmbgUri = rmbgUriStr)
                }
            }
            // cropRect is copied unconditionally, so a result with a null crop rect clears any
            // existing crop.
            fragment.editorViewModel.editorState.update {
                it.copy(
                    cropRect = state.cropRect
                )
            }
        }
    }
}
