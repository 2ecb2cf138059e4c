package history

import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity

/** A recorded canvas resize. */
class ResizeChange(val result: ResizeActivity.ResizeResult) : UndoRedoLayerState
