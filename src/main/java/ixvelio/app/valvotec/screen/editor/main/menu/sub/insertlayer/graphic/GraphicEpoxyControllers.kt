/*
 * Builds two list controllers on BaseListEpoxyController. The category controller marks the item
 * equal to selectedItem, and on a tap it selects that item and reports it with its position. The
 * shape controller only reports taps and flags pro shapes.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import ixvelio.app.valvotec.data.editor.ImageGraphicShape

/** The graphics page's category strip. */
class GraphicCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEachIndexed { position, item ->
            val model = GraphicCategoryItemViewModel()
            model.id(item.id)
            model.setProperties.set(0)
            model.title = item.title.orEmpty()
            model.url = item.thumbnailPath
            // Uses equality, not identity, so an equal category from a reloaded list stays marked.
            model.itemSelected = item == selectedItem
            model.clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<GraphicCategoryItemViewModel, Any> { _, _, _, _ ->
                selectedItem = item
                requestModelBuild()
                callback?.invoke(item, position)
            })
            add(model)
        }
    }
}

/** The graphics page's grid of shapes, a pro shape with its badge. */
class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        items.forEachIndexed { position, item ->
            val model = GraphicItemViewModel()
            // Falls back to lastPath when the shape has no id. Two id-less shapes with the same
            // lastPath would share an id.
            model.id(item.id ?: item.lastPath)
            model.setProperties.set(0)
            model.url = item.thumbnailPath
            // A null requiredPro counts as not pro.
            model.requirePro = item.requiredPro == true
            model.clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<GraphicItemViewModel, Any> { _, _, _, _ ->
                callback?.invoke(item, position)
            })
            add(model)
        }
    }
}
