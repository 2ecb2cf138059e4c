/*
 * Snapshot of the background editor used by whole-editor undo and redo: the brush action stacks,
 * the editing and mask bitmap paths, and an optional crop rectangle. The constructor keeps the
 * stacks it is given rather than copies, so later pushes or pops on them change this snapshot, its
 * equality and its hash. Equality compares stacks element by element, paths by string value and
 * the rectangle with Rect equality.
 */
package app.removebg.editor;

import android.graphics.Rect;

import java.util.Stack;

public final class EditorParams {
    public final Rect cropRect;
    public final String editingBitmapPath;
    public final String maskBitmapPath;
    public final Stack<BrushAction> redoBrushActionStack;
    public final Stack<BrushAction> undoBrushActionStack;

    public EditorParams(Stack<BrushAction> undoBrushActionStack, Stack<BrushAction> redoBrushActionStack, String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
        this.undoBrushActionStack = undoBrushActionStack;
        this.redoBrushActionStack = redoBrushActionStack;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.cropRect = cropRect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorParams)) {
            return false;
        }
        EditorParams editorParams = (EditorParams) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.undoBrushActionStack, editorParams.undoBrushActionStack) || !kotlin.jvm.internal.Intrinsics.areEqual(this.redoBrushActionStack, editorParams.redoBrushActionStack) || !kotlin.jvm.internal.Intrinsics.areEqual(this.editingBitmapPath, editorParams.editingBitmapPath) || !kotlin.jvm.internal.Intrinsics.areEqual(this.maskBitmapPath, editorParams.maskBitmapPath) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cropRect, editorParams.cropRect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-factor chain over undo stack, redo stack, editing path and mask path. Both
        // paths must be non-null or hashCode throws; snapshotParams swaps null paths for empty
        // strings, which keeps this call working.
        int hash = (this.maskBitmapPath.hashCode() + (this.editingBitmapPath.hashCode() + (this.redoBrushActionStack.hashCode() + (this.undoBrushActionStack.hashCode() * 31)) * 31) * 31) * 31;
        Rect rect = this.cropRect;
        // A null crop rectangle adds 0 to the hash.
        if (rect == null) {
            return hash;
        }
        return rect.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Params(undoBrushActionStack=" + this.undoBrushActionStack + ", redoBrushActionStack=" + this.redoBrushActionStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ")";
    }
}
