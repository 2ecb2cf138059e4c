/*
 * Builds a layer for a stock photo through ConceptLayerFactory, then adds it to the activity with
 * a resolved URI and a display title, skipping the photo whenever the factory or the URI
 * resolution gives null.
 */
package app.editor.layer

import android.view.View
import concepts.ConceptLayerFactory
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class StockPhotoAdder(
    private val photo: StockPhotoItem,
    private val activity: LayerEditorActivity
) {
    suspend fun add() {
        // A null result from the factory ends add without adding anything.
        val result = ConceptLayerFactory.createStockPhotoLayer(
            photo = photo,
            aspectRatio = activity.aspectRatio,
            id = View.generateViewId()
        ) ?: return

        // A blank title falls back to "Unsplash".
        val displayName = result.title.takeIf { it.isNotBlank() } ?: "Unsplash"

        // The `?: return` inside the arguments returns from add before addLayer runs when the URI
        // resolves to null.
        activity.addLayer(
            layer = result.copy(
                uri = activity.viewModel().resolveUri(result.uri) ?: return,
                title = displayName
            )
        )
    }
}
