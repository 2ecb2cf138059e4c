/*
 * Builds changed copies of editor layers. copyWith turns each null argument into the layer's
 * current value, then calls the data-class copy of the layer's concrete type. copyWithChanges
 * starts from that result and then sets the fields that only some layer types have. A layer of any
 * other EditorMenuItem type comes back from both functions as the same instance, unchanged.
 */
package layercopy

import android.net.Uri
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** A copy of the layer with the given flags, effects and transform; a null argument keeps the layer's own. */
fun EditorMenuItem.copyWith(
    isLocked: Boolean? = null,
    isShow: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transformInfo: LayerTransformInfo? = null,
): EditorMenuItem {
    // Every argument is resolved here, so that the three branches below pass identical values.
    val locked = isLocked ?: this.isLocked
    val show = isShow ?: this.isShow
    val newShadow = shadow ?: this.shadow
    val newOutline = outline ?: this.outline
    val info = transformInfo ?: this.transformInfo
    // Only these three types are copied. An unknown subtype is returned as it is, so the requested
    // changes are dropped for it.
    return when (this) {
        is EditorMenuImageItem -> copy(isLocked = locked, isShow = show, shadow = newShadow, outline = newOutline, transformInfo = info)
        is EditorMenuTextItem -> copy(isLocked = locked, isShow = show, shadow = newShadow, outline = newOutline, transformInfo = info)
        is EditorMenuBackgroundItem -> copy(isLocked = locked, isShow = show, shadow = newShadow, outline = newOutline, transformInfo = info)
        else -> this
    }
}

/**
 * A copy of the layer with each change that is given (null keeps the layer's own): lock,
 * visibility, shadow, outline, transform, adjustments ([filters]) and, for an image layer, auto
 * light on or off ([autoLight]) with its retouched image ([image]); the layer's own image stays.
 */
fun EditorMenuItem.copyWithChanges(
    isLocked: Boolean?,
    isVisible: Boolean?,
    shadow: LayerShadow?,
    outline: LayerOutline?,
    transformInfo: LayerTransformInfo?,
    filters: List<LayerAdjust>?,
    autoLight: Boolean?,
    image: Uri?
): EditorMenuItem {
    val copy = copyWith(isLocked, isVisible, shadow, outline, transformInfo)
    // Image and text layers take the adjustments, and only image layers take the auto light
    // fields. A background layer keeps the result of copyWith and ignores filters, autoLight and
    // image.
    return when (copy) {
        is EditorMenuImageItem -> copy.copy(adjusts = filters ?: copy.adjusts, isAutoLightOn = autoLight ?: copy.isAutoLightOn, autoLightUri = image ?: copy.autoLightUri)
        is EditorMenuTextItem -> copy.copy(adjusts = filters ?: copy.adjusts)
        else -> copy
    }
}
