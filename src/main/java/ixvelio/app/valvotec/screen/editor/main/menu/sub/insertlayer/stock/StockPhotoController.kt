/*
 * Builds one Epoxy model per stock photo, keyed by id; every assignment to items requests a
 * rebuild, a tap forwards the photo to callback when one is set, and each model spans
 * totalSpanCount / spanCount columns, so 4 grid spans with spanCount 2 give 2 per item.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController

import kotlin.properties.Delegates

import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem

class StockPhotoController : EpoxyController() {
    var items: List<StockPhotoItem> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var callback: ((StockPhotoItem) -> Unit)? = null

    override fun buildModels() {
        items.forEach {
            add(
                StockPhotoItemModel()
                    .id(it.id)
                    .item(it)
                    .clickListener { _, _, _, _ -> callback?.invoke(it) }
                    .spanSizeOverride { totalSpanCount, _, _ ->
                        totalSpanCount / spanCount
                    }
            )
        }
    }
}
