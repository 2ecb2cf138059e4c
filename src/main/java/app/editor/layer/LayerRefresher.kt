package app.editor.layer

import extensions.copyLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class LayerRefresher(
    private val activity: LayerEditorActivity,
    private val onDone: () -> Unit
) {
    suspend fun refresh() {
        // Clears the loading flag before the save starts.
        activity.viewModel.setLoading(false)

        val cm = activity.viewModel
        val bgItem = activity.backgroundLayerItem
        val layerItems = activity.layerItems

        // Each layer is copied with the transform currently shown on screen, so the save reflects
        // the latest on-canvas edits rather than the stored ones.
        val existingItems = layerItems.map { item ->
            item.copyLayer(
                transformInfo = activity.getLayerTransformInfo(item.layerId)
            )
        }
        val aspectRatio = activity.aspectRatio

        // Saving runs off the main thread; all activity state is read beforehand, on the calling
        // context.
        withContext(Dispatchers.IO) {
            SaveTemplateTask(
                conceptMapper = cm,
                backgroundItem = bgItem,
                layerItems = existingItems,
                aspectRatio = aspectRatio
            )()
        }

        // Finish and the callback run only after the save returns.
        activity.viewModel.finish()
        onDone()
    }
}
