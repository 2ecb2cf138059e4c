// Stand-in for kotlin-reflect's RawTypeImpl (a Java raw type, flexible between its bounds) as the
// copied app/bridge2/TaggedHolder builds and tests it.
package rawtypes;

import types.FlexibleType;
import types.SimpleType;
import types.UnwrappedType;

public final class RawTypeImpl extends FlexibleType {
    public RawTypeImpl(SimpleType lowerBound, SimpleType upperBound) {
        super(lowerBound, upperBound);
    }

    @Override
    protected UnwrappedType copy() {
        return new RawTypeImpl(getLowerBound(), getUpperBound());
    }
}
