/*
 * The image list is recomputed from the template on every read.
 */
package app.valvotec.developer

import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template

/** One template of the optimize list with the images it checks: the background's and each concept's, under their labels. */
class TemplateOptimize(val template: Template) {
    /**
     * Background comes first, then concepts in order; entries without an image are skipped, and a
     * concept without a label gets an empty one.
     */
    val images: List<Pair<String, Image>>
        get() = listOfNotNull(template.background?.image?.let { "Background" to it }) +
            template.concepts.mapNotNull { concept -> concept.image?.let { (concept.label ?: "") to it } }
}

/** An image's file size (kb) and pixel size, as the optimize list shows it. */
data class ImageInfo(val sizeKb: Int, val width: Int, val height: Int)
