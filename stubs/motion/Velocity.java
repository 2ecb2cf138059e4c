// Stand-in: Compose UI's Velocity in compiled form, two floats packed into a long (x in the high
// half, unpacked as geometry.Offset does), boxed as the fling results of the copied app/fling/FlingConnection.
package motion;

public final class Velocity {
    public static final long Zero = 0L;

    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float getX(long packed) {
        return geometry.Offset.getX(packed);
    }

    public static float getY(long packed) {
        return geometry.Offset.getY(packed);
    }
}
