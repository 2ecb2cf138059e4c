// Stand-in: Compose UI's Velocity in compiled form, two floats packed into a long (x in the high
// half), boxed as the fling results of the copied app/fling/FlingConnection.
package motion;

public final class Velocity {
    public static final long Zero = 0L;

    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
