/*
 * Feeds a short list of text styles followed by a trailing see-all tile. Setters write properties
 * delegated to AddTextRebuildProperty, and buildModels adds one AddTextItemViewModel per style,
 * then the see-all model last.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.valvotec.screen.editor.common.TextItem

/** The short style row: each style as a tile (the selected one marked), then the "see all" tile. */
class AddTextController : EpoxyController() {
    private var styles: List<TextItem> by AddTextRebuildProperty(emptyList(), this, 0)
    private var selectedStyleId: String? by AddTextRebuildProperty(null, this, 1)
    private var onStyleClick: ((TextItem) -> Unit)? by AddTextRebuildProperty(null, this, 2)
    private var onSeeAll: (() -> Unit)? by AddTextRebuildProperty(null, this, 3)

    fun setItems(items: List<TextItem>) { styles = items }

    fun setSelectedId(id: String) { selectedStyleId = id }

    fun setCallbacks(clickListener: (TextItem) -> Unit) { onStyleClick = clickListener }

    fun setSeeAllCallback(callback: () -> Unit) { onSeeAll = callback }

    override fun buildModels() {
        for (style in styles) {
            AddTextItemViewModel().apply {
                id(style.id)
                item = style
                // Sets bit 0, the bit that item stands for, because item is assigned straight to
                // the field rather than through a setter.
                requiredFields.set(0)
                itemSelected = style.id == selectedStyleId
                clickListener = View.OnClickListener { onStyleClick?.invoke(style) }
            }.addTo(this)
        }
        AddTextShowAllItemViewModel().apply {
            // A fixed id keeps the see-all tile stable across builds. A style whose id is
            // "see_all" would clash with it.
            id("see_all")
            clickListener = View.OnClickListener { onSeeAll?.invoke() }
        }.addTo(this)
    }
}
