/*
 * Routes flow values to the editor fragment: kinds 0 and 1 pass an ErrorState to handleBlockState,
 * and any other kind draws an EditorUiModel onto the bound views. Drawing sets the pad images and
 * brush mode, enables save only when there is an editing bitmap, and shows the cutout layer only
 * when there is a cutout URI.
 */
package app.removebg.editor

import android.content.Context
import android.view.View
import appcontext.AppContext.get as appContext
import app.viewmodel.BaseActivity
import kotlinx.coroutines.flow.update
import ui.state.ErrorState
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class EditorStateHandler(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val kind: Int,
) {
    fun dispatch(state: Any?) {
        when (kind) {
            0 -> fragment.handleBlockState(state as ErrorState)
            1 -> fragment.handleBlockState(state as ErrorState)
            else -> updateUi(state as EditorUiModel)
        }
    }

    /**
     * Requires fragment.binding to be non-null, so calling this after the view is gone throws.
     */
    private fun updateUi(model: EditorUiModel) {
        val binding = fragment.binding!!
        model.editingBitmap?.let(binding.vSnapPad::setInitialImageBitmap)
        model.maskBitmap?.let(binding.vSnapPad::setMaskBitmap)
        binding.vSnapPad.setBrushMode(model.brushMode)
        binding.save.isEnabled = (model.editingBitmap != null)
        // When the popup flag is set, it opens the save screen through the activity, replaces
        // editorState with a copy, then bumps the saved-image counter.
        if (model.shouldShowSaveImagePopup) {
            (fragment.activity as? BaseActivity)?.let { BaseActivity.startSaveImage(it, model.saveImageResult) }
            fragment.editorViewModel.editorState.update { EditorUiModel.copy(it, null, null, null, null, null, null, null, 383) }
            // Count how many remove-background images were saved
            val savedCount = appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0) + 1
            // A missing key reads as 0, so the first save writes 1; apply stores the preference
            // asynchronously.
            appContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", savedCount).apply()
        }
        binding.originalImage.setImageBitmap(model.editingBitmap)
        binding.cutoutImage.setImageURI(model.rmbgUri)
        binding.cutoutImage.visibility =
            if (model.rmbgUri == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.tvCutoutLayer.visibility =
            if (model.rmbgUri == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
