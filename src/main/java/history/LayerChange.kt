package history

import editormenu.EditorMenuItem
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState

/** One recorded layer change: the layer after it, the layer before it (updates) and its list index (add/remove). */
class LayerChange(
    val type: LayerAction,
    val item: EditorMenuItem,
    val previous: EditorMenuItem?,
    val value: Int
) : UndoRedoLayerState
