/*
 * Builds a lookup table sized to the PlanType constants, holding 1 at index 1 and 0 everywhere
 * else, for switching on plan type.
 */
package app.valvotec.premium;

public abstract class PlanStatusMapping {
    // Switch lookup table indexed by PlanType ordinal.
    public static final int[] $SwitchMap$premium$PlanType;

    static {
        int[] is = new int[PlanType.values().length];
        try {
            PlanType plan = PlanType.STANDARD;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$premium$PlanType = is;
    }
}
