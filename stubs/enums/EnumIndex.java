// Stand-in for the compiled switch-map lookup of an enum's position (minified; app/bridge2/TaggedHolder).
package enums;

public final class EnumIndex {
    private EnumIndex() {}

    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }
}
