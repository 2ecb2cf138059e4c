/*
 * Immutable snapshot of one image layer as the editor menu shows it; it implements EditorMenuItem
 * so it can pass through the same callbacks as other layer items.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.net.Uri
import androidx.annotation.Keep
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuImageItem(
    val uri: Uri,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val isReplaceable: Boolean = false,
    override val wasReplaced: Boolean = false,
    val isGraphic: Boolean = false,
    val color: String? = null,
    val isAutoLightOn: Boolean = false,
    val autoLightUri: Uri? = null,
    override val adjusts: List<LayerAdjust> = emptyList()
) : EditorMenuItem
