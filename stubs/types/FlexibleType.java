// Stand-in for kotlin-reflect's FlexibleType (a platform type lower..upper) as the copied
// app/bridge2/TaggedHolder's type enhancement reads it.
package types;

public class FlexibleType extends UnwrappedType {
    private final SimpleType lowerBound;
    private final SimpleType upperBound;

    public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public SimpleType getLowerBound() { return lowerBound; }

    public SimpleType getUpperBound() { return upperBound; }

    @Override
    protected UnwrappedType copy() {
        return new FlexibleType(lowerBound, upperBound);
    }
}
