/*
 * Stroke segment drawn as a straight line from (startX, startY) to (endX, endY). Equality compares
 * all four coordinates with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. The hash
 * folds startX, startY, endX and endY with factor 31 in that order, consistent with equals.
 */
package app.removebg.editor;

public final class LineShape extends StrokeSegment {
    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;

    public LineShape(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineShape)) {
            return false;
        }
        LineShape lineShape = (LineShape) obj;
        if (Float.compare(this.startX, lineShape.startX) != 0 || Float.compare(this.startY, lineShape.startY) != 0 || Float.compare(this.endX, lineShape.endX) != 0 || Float.compare(this.endY, lineShape.endY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.endY) + (Float.hashCode(this.endX) + (Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ")";
    }
}
