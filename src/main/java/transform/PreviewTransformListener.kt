/*
 * Turns a finished preview gesture into one undo-history entry for the affected layer, holding
 * both its start and its end transform.
 */
package transform

import history.LayerAction
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import layercopy.copyWith
import undo.undoRedoStateOf

/**
 * A layer moved, scaled or rotated by gesture in the preview (from the transform at the touch's
 * start to the one at its end): records it as one undoable TRANSFORM change.
 */
class PreviewTransformListener(
    private val activity: LayerEditorActivity,
    private val kind: Int
) : (Int, LayerTransformInfo, LayerTransformInfo) -> Unit {
    override fun invoke(layerId: Int, start: LayerTransformInfo, end: LayerTransformInfo) {
        // An id that matches no layer records nothing.
        val layer = activity.findLayerById(layerId) ?: return
        // Both transforms pass through the same normalizeTransformInfo, so undo restores the start
        // state and redo the end state in the form the editor stores.
        activity.pushUndoState(
            undoRedoStateOf(
                layer.copyWith(transformInfo = activity.normalizeTransformInfo(end)),
                LayerAction.TRANSFORM,
                previousLayer = layer.copyWith(transformInfo = activity.normalizeTransformInfo(start))
            )
        )
    }
}
