/*
 * Builds a shape layer through ConceptLayerFactory with a fresh view id and the activity's aspect
 * ratio, resolves its URI through the view model, and adds it to the activity as a graphic layer.
 */
package app.editor.layer

import android.view.View
import concepts.ConceptLayerFactory
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class ShapeLayerAdder(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity
) {
    suspend fun add() {
        val result = ConceptLayerFactory.createShapeLayer(
            shape = shape,
            aspectRatio = activity.aspectRatio,
            id = View.generateViewId()
        )
        // A blank title falls back to " Graphic", leading space included.
        val displayName = result.title.takeIf { it.isNotBlank() } ?: " Graphic"
        // If the URI can't be resolved, no layer is added.
        val uri = activity.viewModel().resolveUri(result.uri) ?: return
        activity.addLayer(
            layer = result.copy(
                uri = uri,
                title = displayName,
                isGraphic = true
            ),
        )
    }
}
