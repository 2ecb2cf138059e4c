// Stand-in for kotlin-reflect's TypeUtils.makeNotNullable and starProjectionType helpers, under
// the name the copied app/bridge2/TaggedHolder imports.
package types;

public final class TypeTransforms {
    private TypeTransforms() {}

    /** The type without its nullability marker (both bounds of a flexible type). */
    public static UnwrappedType makeNotNullable(UnwrappedType type) {
        if (type instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) type;
            return new FlexibleType(flexible.getLowerBound().makeNullableAsSpecified(false),
                    flexible.getUpperBound().makeNullableAsSpecified(false));
        }
        return ((SimpleType) type).makeNullableAsSpecified(false);
    }

    /** The star projection of the parameter: its upper bound, projected out. */
    public static TypeArgument makeStarProjection(TypeParameter parameter) {
        return new TypeArgument(parameter.getUpperBound(), Variance.OUT_VARIANCE, true);
    }
}
