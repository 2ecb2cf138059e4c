// Stand-in for Compose's IntOffset (a value class) in the compiled form lazylist/* reads it: the
// packed value (x in the high 32 bits, y in the low 32), getY, equality and the $stable marker.
package unit;

/**
 * No equals override, so two boxes of one packed value are unequal, unlike Compose's IntOffset.
 */
public final class IntOffset {
    /** Compose's stability marker ($stable) of the class. */
    public static final int INIT_MARKER = 0;

    public final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int getY(long packedValue) {
        return (int) (packedValue & 0xFFFFFFFFL);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
