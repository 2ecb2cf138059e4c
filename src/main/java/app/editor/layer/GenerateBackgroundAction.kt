package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

class GenerateBackgroundAction(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuBackgroundItem
) {
    suspend fun run() {
        // Only the first replaceable image layer is used; with none, the action returns before any
        // loading state is set.
        val backgroundItem =
            activity.layerController.items.filterIsInstance<EditorMenuImageItem>().firstOrNull {
                it.isReplaceable
            } ?: return
        activity.viewModel.setLoading(false)
        activity.binding.menuView.setGeneratingBackground(true)
        val capturedBitmap = activity.layerPreview.layerContainerView
            .captureLayer(backgroundItem.layerId, activity.aspectRatio)
        val result = activity.purchaseViewModel.value
            .generateFromBitmap(
                item.generationStyleId ?: "",
                activity.layerSettings.aspectRatio, capturedBitmap
            )
        // On success, loading is left for onImagePicked to end; only the null path calls
        // finishLoading here.
        if (result != null) {
            activity.onImagePicked(result)
        } else {
            activity.viewModel.finishLoading()
        }
        // Reset runs after both branches, but not if generation throws.
        activity.binding.menuView.setGeneratingBackground(false)
    }
}
