package undo

import editormenu.EditorMenuItem
import history.LayerAction
import history.LayerChange
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState

/** The history entry for [layer] after [action]; [index] is its list position, [previousLayer] its state before. */
fun undoRedoStateOf(
    layer: EditorMenuItem,
    action: LayerAction,
    index: Int = 0,
    previousLayer: EditorMenuItem? = null
): UndoRedoLayerState = LayerChange(action, layer, previousLayer, index)
