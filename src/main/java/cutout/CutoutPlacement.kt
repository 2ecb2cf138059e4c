package cutout

import appcontext.AppContext
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Position
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import java.io.File

/**
 * Places a background-removal cutout into templates (kotlin.jvm.internal.f0_2's y and a in the
 * code, a class that stays out of the build): each template's replaceable image concepts take the
 * cutout's object image, labelled with its label; a template without concepts gets one centred
 * concept holding the cutout at the template's canvas size.
 */
object CutoutPlacement {

    @JvmStatic
    fun y(categories: List<*>, image: RemovingImageData): List<HomeTemplateCategory> =
        categories.map { (it as HomeTemplateCategory).let { c -> c.copy(items = c.items?.map { t -> t.copy(concepts = a(image, t)) }) } }

    @JvmStatic
    fun a(image: RemovingImageData, template: Template): List<Concept> {
        val path = image.objecturi.toString()
        if (template.concepts.isEmpty()) {
            val size = Image(path, "bitmap", template.aspectRatio.width.toFloat(), template.aspectRatio.height.toFloat())
            return listOf(Concept(id = "cutout", image = size, label = image.label, position = Position(), isReplaceable = true))
        }
        return template.concepts.map { concept ->
            val slot = concept.image
            if (concept.isReplaceable == true && slot != null) concept.copy(image = slot.copy(path = path), label = image.label) else concept
        }
    }

    /** Deletes the home cache's local copies (names with "_from_local") under files/images/home_cache. */
    @JvmStatic
    fun f() {
        File(AppContext.get().filesDir, "images/home_cache").listFiles()
            ?.filter { it.name.contains("_from_local") }?.forEach { it.deleteRecursively() }
    }
}
