// Stand-in for kotlin-reflect's TypeProjection as the copied app/bridge2/TaggedHolder's type
// enhancement reads a SimpleType's arguments (the Kotlin TypeProjection beside it serves
// app/factory/LazyFactory's model): a type with its projection kind, or a star projection.
package types;

public final class TypeArgument {
    private final UnwrappedType type;
    private final Variance projectionKind;
    private final boolean starProjection;

    public TypeArgument(UnwrappedType type, Variance projectionKind, boolean starProjection) {
        this.type = type;
        this.projectionKind = projectionKind;
        this.starProjection = starProjection;
    }

    public UnwrappedType getType() { return type; }

    public Variance getProjectionKind() { return projectionKind; }

    public boolean isStarProjection() { return starProjection; }
}
