/*
 * Applies the TextItem returned by the text dialog to the layer editor. It either replaces the
 * text of an existing text layer or adds a new text layer.
 */
package androidx.fragment.app

import android.os.Bundle
import android.view.View
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem

/**
 * The text dialog's result (its TextItem under "data"): the edited [textItem] layer takes the new
 * text, or, with none, the text becomes a new layer on top.
 */
class AddTextResultListener(
    private val kind: Int,
    private val textItem: EditorMenuTextItem?,
    private val activity: LayerEditorActivity
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without a TextItem under "data" changes nothing.
        val newText = result.getParcelable<TextItem>("data") ?: return
        if (textItem != null) {
            // The layer is looked up again by id, so its other fields are taken from the editor's
            // current copy. If the layer is gone or is no longer a text layer, the result is
            // dropped.
            val current = activity.findLayerById(textItem.layerId) as? EditorMenuTextItem ?: return
            activity.updateLayer(current, current.copy(textItem = newText))
        } else {
            // generateViewId gives an id not handed out before by it in this process, and that id
            // becomes the new layer's id.
            activity.addLayer(EditorMenuTextItem(layerId = View.generateViewId(), textItem = newText))
        }
    }
}
