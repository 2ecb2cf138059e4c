/*
 * Answers one yes-or-no question about a template's concepts.
 */
package templates

import ixvelio.app.valvotec.data.template.Template

/**
 * The template check that kotlin.jvm.internal.f0_2.y and cutout.CutoutPlacement.y make: whether a
 * background-removal cutout can be placed into the template, that is whether it has no concepts
 * (the cutout then stands alone) or a replaceable image concept to take it.
 */
object TemplateChecks {
    /**
     * No concepts gives true; one concept with isReplaceable true and an image gives true;
     * isReplaceable null counts as not replaceable and gives false.
     */
    @JvmStatic
    fun isValid(template: Template): Boolean =
        template.concepts.isEmpty() || template.concepts.any { it.isReplaceable == true && it.image != null }
}
