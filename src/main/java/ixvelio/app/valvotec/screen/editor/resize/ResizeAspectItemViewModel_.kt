/*
 * Subclasses ResizeAspectItemViewModel so a controller can set its fields through plain setters.
 * resizeAspectItem builds one with the block and adds it. equals and hashCode decide when Epoxy
 * treats a model as changed.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.valvotec.data.template.Template

/**
 * The model class Epoxy's annotation processor makes from [ResizeAspectItemViewModel] (no processor
 * runs here): a setter per attribute, and equality over them so a changed selection rebinds.
 */
class ResizeAspectItemViewModel_ : ResizeAspectItemViewModel() {
    fun item(item: Template) { this.item = item }
    fun gridCol(gridCol: String) { this.gridCol = gridCol }
    fun maxDimension(maxDimension: String?) { this.maxDimension = maxDimension }
    fun itemSelected(itemSelected: Boolean) { this.itemSelected = itemSelected }
    fun clickListener(clickListener: View.OnClickListener?) { this.clickListener = clickListener }

    /**
     * Listeners are compared only by whether they are null. A new lambda on each build therefore
     * counts as no change: two models alike except for their listener objects are equal.
     */
    override fun equals(other: Any?): Boolean = other is ResizeAspectItemViewModel_ && super.equals(other) &&
        item == other.item && gridCol == other.gridCol && maxDimension == other.maxDimension &&
        itemSelected == other.itemSelected && (clickListener == null) == (other.clickListener == null)

    /**
     * Leaves out clickListener, matching equals, so equal models hash alike.
     */
    override fun hashCode(): Int = listOf(super.hashCode(), item, gridCol, maxDimension, itemSelected).hashCode()
}

/** Adds a [ResizeAspectItemViewModel_] built by [block] to this controller. */
inline fun EpoxyController.resizeAspectItem(block: ResizeAspectItemViewModel_.() -> Unit) {
    ResizeAspectItemViewModel_().apply(block).addTo(this)
}
