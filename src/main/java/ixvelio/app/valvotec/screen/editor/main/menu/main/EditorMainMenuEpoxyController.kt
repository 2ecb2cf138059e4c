/*
 * Epoxy controller for the layer list of the editor's main menu. It builds image and text rows in
 * list order and then the background row last. Every mutating method replaces items with a new
 * list instead of editing it in place. Eye and lock taps build a toggled copy, pass it to
 * callbacks, and then write it back through refreshLayer, which replaces the entry that has the
 * same layerId.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import editormenu.EditorMenuItem
import kotlin.math.min
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import layercopy.copyWith as copy

class EditorMainMenuEpoxyController : EpoxyController() {

    var items: List<EditorMenuItem> by ControllerPropertyObserver(emptyList(), this, 1)

    var backgroundItem: EditorMenuBackgroundItem by ControllerPropertyObserver(
        EditorMenuBackgroundItem(
            title = "",
            layerId = -1
        ),
        this,
        0
    )

    var callbacks: ((view: View, item: EditorMenuItem) -> Unit)? by ControllerPropertyObserver(
        null,
        this,
        2
    )

    private fun buildImageLayerModel(layer: EditorMenuImageItem) {
        EditorMainMenuItemImageViewModel()
            .id(layer.toString())
            .locked(layer.isLocked)
            .eyeShow(layer.isShow)
            .item(layer)
            .clickListener { _, _, view, _ -> onViewClicked(view, layer) }
            .addTo(this)
    }


    private fun buildTextLayerModel(layer: EditorMenuTextItem) {
        EditorMainMenuItemTextViewModel()
            .id(layer.toString())
            .locked(layer.isLocked)
            .eyeShow(layer.isShow)
            .item(layer)
            .clickListener { _, _, view, _ -> onViewClicked(view, layer) }
            .addTo(this)
    }

    private fun buildBackgroundModel() {
        val backgroundItem = this.backgroundItem
        EditorMainMenuItemBackgroundViewModel()
            .id(backgroundItem.toString())
            .locked(backgroundItem.isLocked)
            .eyeShow(backgroundItem.isShow)
            .item(backgroundItem)
            .clickListener { _, _, view, _ -> onViewClicked(view, backgroundItem) }
            .addTo(this)
    }

    /**
     * Only the eye and lock icons change the item. Any other view id passes the item through
     * unchanged, so the callback still runs but no refresh follows.
     */
    private fun onViewClicked(view: View, layer: EditorMenuItem) {
        val newModel = when (view.id) {
            R.id.ic_eye -> {
                layer.copy(isShow = !layer.isShow)
            }

            R.id.ic_lock -> {
                layer.copy(isLocked = !layer.isLocked)
            }

            else -> {
                layer
            }
        }
        callbacks?.invoke(view, newModel)

        // Example: tapping the eye on a shown layer sends a copy with isShow false. Because that
        // copy differs from layer, the entry is replaced with it.
        if (layer != newModel) {
            refreshLayer(newModel)
        }
    }

    override fun buildModels() {
        // An item that is neither an image nor a text item gets no row.
        items.forEach { layerItem ->
            when (layerItem) {
                is EditorMenuImageItem -> {
                    buildImageLayerModel(layerItem)
                }

                is EditorMenuTextItem -> {
                    buildTextLayerModel(layerItem)
                }
            }
        }
        buildBackgroundModel()
    }

    fun refreshLayer(layer: EditorMenuItem) {
        if (layer is EditorMenuBackgroundItem) {
            backgroundItem = layer
        } else {
            // indexOfFirst returns -1 when no layerId matches, so the layer must already be in
            // items before this is called.
            val index = items.indexOfFirst { layerItem ->
                layerItem.layerId == layer.layerId
            }
            items = items.toMutableList().apply {
                this[index] = layer
            }
        }
    }

    fun bringToBack(layer: EditorMenuItem) {
        items = items.toMutableList().apply {
            // Removing by layerId before adding keeps a single entry for that id and places the
            // passed instance at the end of the list.
            removeAll { it.layerId == layer.layerId }
            add(layer)
        }
    }

    fun bringToFront(layer: EditorMenuItem) {
        items = items.toMutableList().apply {
            removeAll { it.layerId == layer.layerId }
            // Same as bringToBack, but the layer goes in at index 0, the top of the list.
            add(0, layer)
        }
    }

    fun addLayer(item: EditorMenuItem, index: Int = 0) {
        items = items.toMutableList().apply {
            // An out-of-range index falls back to 0. For a list of 3, index 3 appends, while index
            // 5 or -1 inserts at the top.
            val targetIndex = if (index in 0..items.size) index else 0
            add(targetIndex, item)
        }
    }

    fun removeLayer(item: EditorMenuItem) {
        items = items.toMutableList().apply {
            removeAll { it.layerId == item.layerId }
        }
    }

    fun indexOf(layer: EditorMenuItem): Int {
        items.forEachIndexed { index, item ->
            if (item.layerId == layer.layerId) return index
        }
        // A layer that is not found also yields 0, the same value as the first position.
        return 0
    }

    fun onModelMoved(fromPosition: Int, toPosition: Int, item: EditorMenuItem?) {
        if (item != null && fromPosition != toPosition) {
            items = items.toMutableList().apply {
                // remove matches by equality, not by layerId, so it takes out the first entry
                // equal to item.
                remove(item)
                println("from: "+ fromPosition + " - to: "+ toPosition)
                // Here items is still the old list, so the cap is its last index. With 4 items,
                // toPosition 5 becomes 3, which appends to the shortened 3-item list.
                add(min(toPosition, items.size - 1), item)
            }
        }
    }
}
