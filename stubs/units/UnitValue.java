// Stand-in for Compose's TextUnit value accessor in its compiled form (the float held in the
// low 32 bits of a packed TextUnit), which Java can't call on the real inline class.
package units;

public final class UnitValue {
    private UnitValue() {}

    public static float value(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
