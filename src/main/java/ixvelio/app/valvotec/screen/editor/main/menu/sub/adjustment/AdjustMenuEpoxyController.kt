/*
 * Builds one Epoxy model per adjustment item, marks the selected one and passes clicks back
 * through a callback. Assigning items, selectedItem or callbacks each requests a new model build,
 * so the list redraws whenever the selection or the handler changes.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import factory.LazyFactory
import kotlin.properties.Delegates
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig as FilterItem

class AdjustMenuEpoxyController(
    val context: Context,
) : EpoxyController() {

    var items: List<FilterItem> by Delegates.observable(
        LazyFactory.filterItems()
    ) { _, _, _ -> requestModelBuild() }
        private set

    /**
     * A click sets this before invoking callbacks, so the row is already marked selected when the
     * listener runs.
     */
    var selectedItem: FilterItem? by Delegates.observable<FilterItem?>(
        null
    ) { _, _, _ -> requestModelBuild() }

    var callbacks: ((FilterItem) -> Unit)? by Delegates.observable<((FilterItem) -> Unit)?>(
        null
    ) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        items.forEach { item ->
            AdjustItemViewModel()
                .id(item.name)
                .icon(item.index)
                .title(context.getString(item.titleResId))
                .itemSelected(selectedItem == item)
                .clickListener { _ ->
                    selectedItem = item
                    callbacks?.invoke(item)
                }
                .addTo(this@AdjustMenuEpoxyController)
        }
    }
}
