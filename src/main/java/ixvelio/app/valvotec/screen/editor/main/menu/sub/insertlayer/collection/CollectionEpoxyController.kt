/*
 * Builds one grid cell per ImageGraphicShape in items, showing its thumbnail and a pro flag, and
 * reports each click with the item and its index through callback.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection

import langext.orFalse
import app.graphic.CollectionItemModel as ImageGraphicShapeModel_
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        for ((index, item) in items.withIndex()) {
            ImageGraphicShapeModel_()
                .id(item.toString())
                .url(requireNotNull(item.thumbnailPath) { "url cannot be null" })
                .requiredPro(item.requiredPro.orFalse())
                .clickListener { _, _, _, _ -> callback?.invoke(item, index) }
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                .addTo(this)
        }
    }
}
