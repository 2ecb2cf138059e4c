/*
 * Rewrites template lists so that every template carries the cutout. y walks each category's
 * templates, checks them, and swaps their concepts for what a returns; f clears cached local
 * copies. The only thing shared between calls is the app's files folder, which f reads through
 * AppContext.
 */
package cutout

import android.util.Size
import appcontext.AppContext
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.backgroundgeneration.asConcept
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import java.io.File
import templates.TemplateChecks
import kotlin.math.max

/**
 * Places a background-removal cutout into templates, as kotlin.jvm.internal.f0_2's y and a do
 * (f0_2 is in the build, but Robolectric loads kotlin.* classes outside its sandbox, where the
 * application is never set up, so the app calls this copy): a template that fails
 * TemplateChecks.isValid loses its background-removal flag; the cutout's concept (asConcept,
 * fitted into 80 % of the template's canvas) stands alone in a template without concepts;
 * otherwise each replaceable image concept takes its id, label, image (fitted into the canvas
 * and scaled to the slot) and wasReplaced, and is marked isFitWidth.
 */
object CutoutPlacement {

    @JvmStatic
    fun y(categories: List<*>, image: RemovingImageData): List<HomeTemplateCategory> =
        categories.map { category ->
            (category as HomeTemplateCategory).copy(items = category.items?.map { template ->
                val checked = if (TemplateChecks.isValid(template)) template else template.copy(isEnableRemoveBackground = null)
                // Each template gets its own concept list. A category whose items are null keeps
                // null.
                checked.copy(concepts = a(image, checked))
            })
        }

    @JvmStatic
    fun a(image: RemovingImageData, template: Template): List<Concept> {
        val concept = image.asConcept(template.aspectRatio)
        if (template.concepts.isEmpty()) return listOf(concept)
        val fitted = concept.image!!
        val width = template.aspectRatio.width
        val height = template.aspectRatio.height
        return template.concepts.map { slot ->
            val slotImage = slot.image
            if (slot.isReplaceable == true && slotImage != null) {
                // The slot's image may exceed the canvas; the cutout, fitted into the canvas, is
                // scaled by the larger of the two factors to match the slot.
                val maxScale = max(slotImage.width / width, slotImage.height / height)
                val imageAspectRatio = fitted.width / fitted.height
                // A canvas wider than the image fixes the height; otherwise the width is fixed,
                // and the other side follows the ratio, truncated. Worked example: canvas 1080 by
                // 1920, slot image 1620 by 1920 and cutout 800 by 400. maxScale is max(1.5, 1.0) =
                // 1.5. The cutout's ratio 2.0 is not below the canvas's 0.5625, so the cutout is
                // fitted to 1080 by 540 and stored as 1620 by 810.
                val size = if (width.toFloat() / height > imageAspectRatio) {
                    Size((height * imageAspectRatio).toInt(), height)
                } else {
                    Size(width, (width / imageAspectRatio).toInt())
                }
                // The slot keeps its own position and other fields; only the id, image, label and
                // replaced flag come from the cutout.
                slot.copy(
                    id = concept.id,
                    image = fitted.copy(width = (size.width * maxScale).toInt().toFloat(), height = (size.height * maxScale).toInt().toFloat()),
                    label = concept.label,
                    wasReplaced = concept.wasReplaced,
                    isFitWidth = true,
                )
            } else {
                // Slots that are not replaceable, or have no image, pass through unchanged.
                slot
            }
        }
    }

    /** Deletes the home cache's local copies (names with "_from_local") under files/images/home_cache. */
    @JvmStatic
    fun f() {
        // listFiles is null when the folder is missing, so nothing is deleted; each match is
        // removed together with its contents.
        File(AppContext.get().filesDir, "images/home_cache").listFiles()
            ?.filter { it.name.contains("_from_local") }?.forEach { it.deleteRecursively() }
    }
}
