/*
 * An immutable menu entry for a text layer, implementing EditorMenuItem. Its transform, lock,
 * visibility, shadow, outline and adjustments default to neutral values.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import androidx.annotation.Keep
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override  val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val adjusts: List<LayerAdjust> = listOf()
) : EditorMenuItem {
    /**
     * Text layers always report that they cannot be replaced and were never replaced.
     */
    override val isReplaceable: Boolean get() = false
    override val wasReplaced: Boolean get() = false

    /**
     * Recomputed from textItem.text on every read, so it follows the current text.
     */
    override val title: String
        get() = textItem.text


}
