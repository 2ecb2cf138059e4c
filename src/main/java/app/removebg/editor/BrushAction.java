/*
 * Value type for one brush action: the brush mode, the stroke segments it drew and the brush size.
 * Two actions are equal when the mode is the same constant, the segment lists are equal element by
 * element, and the sizes match under Float.compare, so NaN sizes compare equal. The hash folds
 * mode, list and size with factor 31 in that order, in step with equals.
 */
package app.removebg.editor;

import java.util.ArrayList;
import java.util.List;

public final class BrushAction {
    public final float brushSize;
    public final List<StrokeSegment> paths;
    public final BrushMode brushMode;

    public BrushAction(BrushMode brushMode, ArrayList paths, float brushSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.brushMode = brushMode;
        this.paths = paths;
        this.brushSize = brushSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushAction)) {
            return false;
        }
        BrushAction brushAction = (BrushAction) obj;
        if (this.brushMode != brushAction.brushMode || !kotlin.jvm.internal.Intrinsics.areEqual(this.paths, brushAction.paths) || Float.compare(this.brushSize, brushAction.brushSize) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.brushSize) + ((this.paths.hashCode() + (this.brushMode.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BrushAction(brushMode=" + this.brushMode + ", paths=" + this.paths + ", brushSize=" + this.brushSize + ")";
    }
}
