/*
 * Builds one resizeAspectItem model per template, marks the selected one and reports clicks
 * through callback. Assigning any of the three observed properties schedules a rebuild.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.valvotec.data.template.Template
import extensions.sizeRatio as widthByHeight
import kotlin.properties.Delegates

class ResizeController : EpoxyController() {
    var items: List<Template> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callback: ((Template) -> Unit)? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var selectedTemplate: Template? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        // The original entry is left out only when the shared size cap is worked out; it is still
        // rendered below.
        val itemList = items.filter {
            it.id != "Template_Original_Id"
        }
        val widestTemplate = itemList.minByOrNull {
            it.widthByHeight()
        }
        // A smallest widthByHeight of 0.5625 gives "56:100", and values under 0.25 are raised to
        // "25:100"; with no other items the cap is null.
        val maxDimension = widestTemplate?.let {
            "${(maxOf(it.widthByHeight(), 0.25f) * 100).toInt()}:100"
        }
        items.forEach { templateItem ->
            resizeAspectItem {
                id(templateItem.toString())
                item(templateItem)
                gridCol("4.5")
                maxDimension(maxDimension)
                itemSelected(selectedTemplate == templateItem)
                clickListener(View.OnClickListener {
                    // Setting the selection triggers a rebuild before the callback runs.
                    selectedTemplate = templateItem
                    callback?.invoke(templateItem)
                })
            }
        }
    }
}
