/*
 * Stroke segment for a point: a center (startX, startY) and a radius. Fields are compared with
 * Float.compare, so NaN matches NaN while 0.0f and -0.0f do not. The hash folds startX, startY and
 * then radius with factor 31, in step with equals.
 */
package app.removebg.editor;

public final class PointShape extends StrokeSegment {
    public final float radius;
    public final float startX;
    public final float startY;

    public PointShape(float startX, float startY, float radius) {
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointShape)) {
            return false;
        }
        PointShape pointShape = (PointShape) obj;
        if (Float.compare(this.startX, pointShape.startX) != 0 || Float.compare(this.startY, pointShape.startY) != 0 || Float.compare(this.radius, pointShape.radius) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.radius) + (Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ")";
    }
}
