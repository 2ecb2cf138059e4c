package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import concepts.ConceptLayerFactory

/**
 * Launches in the caller's scope; a null stock concept or unresolved URI ends the job without
 * touching the layer.
 */
fun CoroutineScope.insertStockPhotoJob(stockPhotoItem: StockPhotoItem, activity: LayerEditorActivity, editorMenuImageItem: EditorMenuImageItem) = launch {
    val aspectRatio = activity.aspectRatio

    // Create a new layer with the StockPhotoItem
    val concept = ConceptLayerFactory.createStockPhotoLayer(stockPhotoItem, aspectRatio, editorMenuImageItem.layerId) ?: return@launch

    // Resolve the URI for the stock photo
    val stockPhotoUri = activity.viewModel().resolveUri(concept.uri) ?: return@launch

    // Create updated menu item with the stock photo
    val updatedItem = editorMenuImageItem.copy(
        uri = stockPhotoUri,
        title = concept.title.takeIf { it.isNotBlank() } ?: "Unsplash",
        transformInfo = editorMenuImageItem.transformInfo
    )

    // Update the layer with the stock photo
    activity.updateLayer(editorMenuImageItem, updatedItem, true)
}
