/*
 * Paired stacks of whole-editor snapshots that the undo and redo buttons move between.
 */
package app.removebg.editor;

import java.util.Stack;

public final class BrushStacks {
    public final Stack<EditorParams> redoStack = new Stack<>();
    public final Stack<EditorParams> undoStack = new Stack<>();
}
