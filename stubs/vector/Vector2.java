// Stand-in for the two-component value (Lottie's ScaleXY-like pair) that a hold keyframe of
// app/animation/Keyframe spans; the keyframe only holds it.
package vector;

public final class Vector2 {
    public final float x;
    public final float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
