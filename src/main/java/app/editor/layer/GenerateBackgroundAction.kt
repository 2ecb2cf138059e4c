/*
 * Generates a background by rendering the first replaceable image layer to a bitmap, sending it
 * with the menu item's style to the purchase view model, and replacing that layer's image with the
 * result. A generating indicator on the background menu is shown for the duration of the request.
 */
package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

class GenerateBackgroundAction(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuBackgroundItem
) {
    suspend fun run() {
        // If no image layer is replaceable, the method returns before any loading or indicator
        // state is touched.
        val backgroundItem =
            activity.getLayerController().items.filterIsInstance<EditorMenuImageItem>().firstOrNull {
                it.isReplaceable
            } ?: return
        activity.viewModel().setLoading(false)
        activity.binding.menuBackground.setGeneratingBackground(true)
        val capturedBitmap = activity.getLayerPreview().layerContainerView
            .renderLayer(backgroundItem.layerId, activity.aspectRatio)
        val result = activity.purchaseViewModel.value
            .generateFromBitmap(
                item.generationStyleId ?: "",
                activity.aspectRatio, capturedBitmap
            )
        // On success, loading is left for replaceLayerImage to end; only the null path calls
        // finishLoading here.
        if (result != null) {
            activity.replaceLayerImage(result)
        } else {
            activity.viewModel().reset()
        }
        // This runs after both branches, so the indicator is cleared whether or not a result came
        // back. It is not reached if generateFromBitmap throws.
        activity.binding.menuBackground.setGeneratingBackground(false)
    }
}
