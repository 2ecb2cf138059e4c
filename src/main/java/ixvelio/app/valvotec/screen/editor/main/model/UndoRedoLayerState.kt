package ixvelio.app.valvotec.screen.editor.main.model

/** An entry of the editor's undo/redo stacks: a layer change (history.LayerChange) or a resize (history.ResizeChange). */
interface UndoRedoLayerState
