// Stand-in for the app's template check that kotlin.jvm.internal.f0_2.y calls (in no file of this
// tree): whether a background-removal cutout can be placed into the template, that is whether it
// has no concepts (the cutout then stands alone) or a replaceable image concept to take it.
package templates

import ixvelio.app.valvotec.data.template.Template

object TemplateChecks {
    @JvmStatic
    fun isValid(template: Template): Boolean =
        template.concepts.isEmpty() || template.concepts.any { it.isReplaceable == true && it.image != null }
}
