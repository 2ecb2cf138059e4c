/*
 * Builds one Epoxy model per template in items, using WhiteTemplateModel or TemplateModel as
 * chosen by the constructor flag. Each model forwards taps to callback with the template and its
 * position in the list. Models are keyed by template.toString(), so templates with equal strings
 * get the same id.
 */
package ixvelio.app.valvotec.screen.home.category

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import models.TemplateModel
import models.WhiteTemplateModel
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class TemplateCategoryItemController(private val isTemplateWhite: Boolean) : BaseListEpoxyController<Template>() {

    private fun handleClickListener(template: Template, pos: Int) {
        // Taps are ignored while callback is null.
        callback?.invoke(template, pos)
    }

    override fun buildModels() {
        items.forEachIndexed { index: Int, template: Template ->
            if (isTemplateWhite) {
                WhiteTemplateModel().apply {
                    id(template.toString())
                    assignedAttributes.set(0)
                    o()
                    this.template = template
                    val listener = View.OnClickListener { handleClickListener(template, index) }
                    o()
                    clickListener = listener
                    // Each model takes exactly one span, whatever the grid's span count.
                    spanSizeOverride { _, _, _ -> 1 }
                }.also { add(it) }
            } else {
                TemplateModel().apply {
                    id(template.toString())
                    assignedAttributes.set(0)
                    o()
                    this.template = template
                    assignedAttributes.set(1)
                    o()
                    // Standard models always get an empty label.
                    label = ""
                    val listener = View.OnClickListener { handleClickListener(template, index) }
                    o()
                    clickListener = listener
                    spanSizeOverride { _, _, _ -> 1 }
                }.also { add(it) }
            }
        }
    }
}
