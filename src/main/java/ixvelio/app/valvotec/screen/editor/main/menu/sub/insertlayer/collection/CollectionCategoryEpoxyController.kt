/*
 * Builds one selectable Epoxy row per ImageGraphicCategory in items, marking the row equal to
 * selectedItem. A click on an unselected category reports the category and its index through
 * callback, then makes it the new selectedItem.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection

import app.graphic.CollectionCategoryItemModel as ImageGraphicCategoryModel_
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {

    override fun buildModels() {
        for ((index, category) in items.withIndex()) {
            ImageGraphicCategoryModel_()
                .id(category.id)
                .title(category.title ?: "")
                .thumbnailPath(category.thumbnailPath)
                .itemSelected(selectedItem == category)
                .clickListener { _, _, _, _ ->
                    handleClickListener(category, index)
                }
                .addTo(this)
        }
    }

    private fun handleClickListener(category: ImageGraphicCategory, index: Int) {
        // Clicking the category that is already selected does nothing, so callback fires only when
        // the selection changes; callback runs before selectedItem is updated.
        if (selectedItem == category) return
        callback?.invoke(category, index)
        selectedItem = category
    }
}
