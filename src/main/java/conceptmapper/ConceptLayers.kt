/*
 * Maps template concepts to editor image layers and back. imageItemOf reads a concept's placement
 * and flags, and gets its effects through layerShadow, layerOutline and layerFilters. toPosition
 * turns an edited layer transform back into a template Position. For example, rotation 90 becomes
 * about 1.571 rad, and scaleX -1.5 becomes scale 1.5 with a horizontal flip; scaleY contributes
 * only its sign.
 */
package conceptmapper

import androidx.core.net.toUri
import colors.ColorUtils
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Center
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Position
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** Effects that are not adjustments (ConceptMapper.buildEffects writes each adjustment under its own id). */
private val NON_ADJUST_EFFECTS = setOf("outline", "shadow", "color", "flip_horizontal", "flip_vertical")

/** The concept's "outline" effect (size, colour, blur), or none. */
fun Concept.layerOutline(): LayerOutline {
    // Only the first effect named outline counts. A missing attribute block means no outline,
    // missing fields become 0, and an unreadable colour becomes transparent.
    val attributes = effects?.firstOrNull { it.name == "outline" }?.attributes ?: return LayerOutline.None
    // toInt truncates the size, so 2.9 becomes 2.
    return LayerOutline("Template", attributes.size?.toInt() ?: 0, attributes.blur ?: 0, ColorUtils.parseColor(attributes.color))
}

/** The concept's "shadow" effect (intensity in size, colour, blur, distance, direction), or none. */
fun Concept.layerShadow(): LayerShadow {
    // Follows the outline rules: the first shadow effect wins, and a missing distance or direction
    // becomes 0.
    val attributes = effects?.firstOrNull { it.name == "shadow" }?.attributes ?: return LayerShadow.None
    return LayerShadow(
        "Template", attributes.size?.toInt() ?: 0, attributes.blur ?: 0, ColorUtils.parseColor(attributes.color),
        attributes.distance ?: 0f, attributes.direction ?: 0f
    )
}

/** The concept's adjustment effects, each by its id with its amount. */
fun Concept.layerFilters(): List<LayerAdjust> =
    effects.orEmpty().filter { it.name != null && it.name !in NON_ADJUST_EFFECTS }
        .map { LayerAdjust(it.name!!, it.attributes?.amount ?: 0f) }

/** The image layer for an image concept, placed as the template places it on a canvas of [ratio]; null without an image path. */
fun imageItemOf(concept: Concept, ratio: AspectRatio, layerId: Int): EditorMenuImageItem? {
    // A concept with no image or no originPath gives no layer, so callers must skip it.
    val image = concept.image ?: return null
    val path = image.originPath ?: return null
    // Only the canvas width of the ratio goes into the transform; the image's own width and height
    // come from the concept.
    val position = concept.position
    // Missing flags default to unlocked, shown, not replaceable, not replaced and auto light off.
    return EditorMenuImageItem(
        uri = path.toUri(),
        title = concept.label.orEmpty(),
        layerId = layerId,
        transformInfo = LayerTransformInfo(
            position.rotation360, position.sclX, position.sclY, position.center.x, position.center.y,
            image.width.toInt(), ratio.width, image.height.toInt()
        ),
        isLocked = concept.isLocked ?: false,
        isShow = concept.isShow ?: true,
        shadow = concept.layerShadow(),
        outline = concept.layerOutline(),
        isReplaceable = concept.isReplaceable ?: false,
        wasReplaced = concept.wasReplaced ?: false,
        isGraphic = concept.isGraphic,
        color = concept.color,
        isAutoLightOn = concept.isAutoLightOn ?: false,
        autoLightUri = concept.autoLightImage?.toUri(),
        adjusts = concept.layerFilters()
    )
}

/** The template position of a layer transform: scale, centre, rotation in radians, a negative scale as a flip. */
fun LayerTransformInfo.toPosition(): Position = Position(
    scale = kotlin.math.abs(scaleX),
    center = Center(centerX, centerY),
    rotation = (rotation * Math.PI / 180).toFloat(),
    flipHorizontal = scaleX < 0,
    flipVertical = scaleY < 0
)

