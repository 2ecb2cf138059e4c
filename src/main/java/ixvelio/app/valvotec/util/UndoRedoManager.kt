/*
 * Keeps the editor's history as two stacks of layer states. current reads the undo top without
 * removing it.
 */
package ixvelio.app.valvotec.util

import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import java.util.Stack

/** The editor's undo and redo stacks; the top of the undo stack is the state now shown. */
class UndoRedoManager {
    val undoStates = Stack<UndoRedoLayerState>()
    val redoStates = Stack<UndoRedoLayerState>()

    /**
     * Returns null on an empty undo stack instead of the EmptyStackException that peek would
     * throw.
     */
    fun current(): UndoRedoLayerState? = if (undoStates.isEmpty()) null else undoStates.peek()
}
