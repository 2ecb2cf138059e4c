/*
 * Builds one Epoxy model per stock collection, keyed by the item's id; every assignment to items,
 * even of an equal list, requests a rebuild, and a tap forwards the item to callback, doing
 * nothing while callback is null.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController

import kotlin.properties.Delegates

import ixvelio.app.valvotec.data.editor.stock.StockCollectionItem

class StockCollectionController : EpoxyController() {
    var items: List<StockCollectionItem> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var callback: ((StockCollectionItem) -> Unit)? = null

    override fun buildModels() {
        items.forEach {
            // Each model spans totalSpanCount / spanCount columns by integer division: 6 grid
            // spans with spanCount 2 give 3 per item.
            add(
                StockCollectionItemModel()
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
