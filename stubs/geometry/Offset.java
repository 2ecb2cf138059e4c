// Stand-in: Compose UI's Offset in compiled form, two floats packed into a long (x in the high half),
// as the copied app/fling/FlingConnection reads it; flags is the stability marker static it reads.
package geometry;

public final class Offset {
    private Offset() {}

    public static final long Zero = 0L;
    public static final int flags = 0;

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
