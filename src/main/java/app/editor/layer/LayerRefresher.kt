/*
 * Runs as a suspend function taking a CoroutineScope. It turns loading off, gathers the activity's
 * background and layers with each layer's transform read again from the activity, saves them
 * through SaveTemplateTask on the IO dispatcher, and then marks the view model saved and calls
 * onDone.
 */
package app.editor.layer

import layercopy.copyWith as copyLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class LayerRefresher(
    private val activity: LayerEditorActivity,
    private val onDone: () -> Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call goes straight to refresh.
     */
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        activity.viewModel().setLoading(false)

        val cm = activity.viewModel()
        val bgItem = activity.currentBackgroundItem()
        val layerItems = activity.getLayerItems()

        // Each layer is copied with its transformInfo replaced by activity.getLayerTransformInfo
        // for its layerId.
        val existingItems = layerItems.map { item ->
            item.copyLayer(
                transformInfo = activity.getLayerTransformInfo(item.layerId)
            )
        }
        val aspectRatio = activity.aspectRatio

        // All activity reads happen on the calling context; only the task itself runs on IO.
        withContext(Dispatchers.IO) {
            SaveTemplateTask(
                viewModel = cm,
                backgroundItem = bgItem,
                layers = existingItems,
                aspectRatio = aspectRatio
            ).run()
        }

        // These run only after the task returns, and if it throws, neither finish nor onDone runs.
        activity.viewModel().finish()
        onDone()
    }
}
