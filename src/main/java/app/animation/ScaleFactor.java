/*
 * Mutable pair of horizontal and vertical scale factors that defaults to 1 each and prints as, for
 * example, "1.0x1.0".
 */
package app.animation;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    public ScaleFactor(float sx, float sy) {
        this.scaleX = sx;
        this.scaleY = sy;
    }

    @Override
    public final String toString() {
        return this.scaleX + "x" + this.scaleY;
    }
}
