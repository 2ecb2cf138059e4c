/*
 * Carries the layer state that menus, history and the editor read; implementations hold the
 * values, and only the sample flag is computed here.
 */
package editormenu

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** One layer of the editor's layer menu. */
interface EditorMenuItem {
    val title: String
    val layerId: Int
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
    val adjusts: List<LayerAdjust>
    val wasReplaced: Boolean
    val isReplaceable: Boolean
    /**
     * Derived on each read by BooleanUtils.isSample.
     */
    val isSample: Boolean get() = util.BooleanUtils.isSample(this)
}
