/*
 * Feeds a grid of text styles. Each setter writes a property delegated to
 * AddTextAllStyleRebuildProperty, and buildModels makes one AddTextAllStyleItemViewModel per
 * style, keyed by the style's id.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.valvotec.screen.editor.common.TextItem

/** The full style grid: every style as a tile, the selected one marked. */
class AddTextAllStyleController : EpoxyController() {
    private var styles: List<TextItem> by AddTextAllStyleRebuildProperty(emptyList(), this, 0)
    private var selectedStyleId: String? by AddTextAllStyleRebuildProperty(null, this, 1)
    private var onStyleClick: ((TextItem) -> Unit)? by AddTextAllStyleRebuildProperty(null, this, 2)

    fun setItems(items: List<TextItem>) { styles = items }

    fun setSelectedId(id: String) { selectedStyleId = id }

    fun setCallbacks(clickListener: (TextItem) -> Unit) { onStyleClick = clickListener }

    override fun buildModels() {
        for (style in styles) {
            AddTextAllStyleItemViewModel().apply {
                id(style.id)
                item = style
                requiredFields.set(0)
                // Compares ids, so with no selection (null) no tile is marked, and two styles
                // sharing an id would both be marked.
                itemSelected = style.id == selectedStyleId
                // The click hands back the style captured for this tile. Until setCallbacks has
                // run, a tap does nothing.
                clickListener = View.OnClickListener { onStyleClick?.invoke(style) }
                // one grid cell each (the model's own span is the whole row)
                spanSizeOverride { _, _, _ -> 1 }
            }.addTo(this)
        }
    }
}
