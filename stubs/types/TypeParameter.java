// Stand-in for kotlin-reflect's TypeParameterDescriptor as a ClassifierConstructor lists it for the
// copied app/bridge2/TaggedHolder: its declared variance and upper bound (what a star projection
// of it stands for).
package types;

public final class TypeParameter {
    private final Variance variance;
    private final UnwrappedType upperBound;

    public TypeParameter(Variance variance, UnwrappedType upperBound) {
        this.variance = variance;
        this.upperBound = upperBound;
    }

    public Variance getVariance() { return variance; }

    public UnwrappedType getUpperBound() { return upperBound; }
}
