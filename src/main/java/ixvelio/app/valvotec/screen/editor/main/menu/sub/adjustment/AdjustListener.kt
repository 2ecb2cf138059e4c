/*
 * Both callbacks carry the same menu item and the list of layer adjusts: onAdjustPreview for live
 * values, onAdjust for the committed change.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment

import editormenu.EditorMenuItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust

/** Receives the adjust sub menu's values for its layer: while the slider moves, and once a change is made. */
interface AdjustListener {
    fun onAdjustPreview(item: EditorMenuItem, adjusts: List<LayerAdjust>)

    fun onAdjust(item: EditorMenuItem, adjusts: List<LayerAdjust>)
}
