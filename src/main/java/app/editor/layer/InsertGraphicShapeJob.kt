package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import concepts.ConceptLayerFactory

/**
 * Launches in the caller's scope and returns the Job; if the shape URI cannot be resolved, the
 * layer is left unchanged and no update happens.
 */
fun CoroutineScope.insertGraphicShapeJob(imageGraphicShape: ImageGraphicShape, activity: LayerEditorActivity, editorMenuImageItem: EditorMenuImageItem) = launch {
    val aspectRatio = activity.aspectRatio

    // Create a new layer with the ImageGraphicShape
    val concept = ConceptLayerFactory.createShapeLayer(imageGraphicShape, aspectRatio, editorMenuImageItem.layerId)

    // Resolve the URI for the shape image
    val shapeUri = activity.viewModel().resolveUri(concept.uri) ?: return@launch

    // Create updated menu item with the shape image
    val updatedItem = editorMenuImageItem.copy(
        uri = shapeUri,
        title = concept.title.takeIf { it.isNotBlank() } ?: "Graphic",
        transformInfo = editorMenuImageItem.transformInfo
    )

    // Update the layer with the shape image
    activity.updateLayer(editorMenuImageItem, updatedItem, true)
}
