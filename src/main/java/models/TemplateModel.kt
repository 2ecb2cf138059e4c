/*
 * An Epoxy model that builds its HomeTemplateItemView in code. On each bind it pushes the grid
 * column count, the click listener and the template into the view, then calls bindTemplate.
 */
package models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.view.HomeTemplateItemView
import java.util.BitSet

/**
 * A template cell of the category grid, over [HomeTemplateItemView] in a two-column grid; a click
 * goes to [clickListener]. Kept in the generated-model form its callers use: [assignedAttributes]
 * marks the set properties and [o] is the mutation check run before each change.
 */
open class TemplateModel : EpoxyModel<HomeTemplateItemView>() {
    val assignedAttributes = BitSet(2)
    var template: Template? = null
    var label: String? = null
    var clickListener: View.OnClickListener? = null

    /** The generated models' mutation check (Epoxy's onMutation). */
    fun o() = onMutation()

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the cell fills its column's width and takes
     * the height of its content.
     */
    override fun buildView(parent: ViewGroup): View =
        HomeTemplateItemView(parent.context, null).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    /**
     * There is no layout resource to return, because buildView makes the view; this method always
     * throws.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** Views are built in code, so the view type is the view class's, not a layout's. */
    override fun getViewType(): Int = HomeTemplateItemView::class.java.name.hashCode()

    override fun bind(view: HomeTemplateItemView) {
        view.gridCol = "2"
        view.clickListener = clickListener
        // A null template leaves view.item as it was before bindTemplate runs.
        template?.let { view.item = it }
        view.bindTemplate()
    }
}
