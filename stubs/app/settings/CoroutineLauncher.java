// Stand-in for kotlin-reflect's flexibleTypes.kt helpers lowerIfFlexible/upperIfFlexible, under the
// minified name the copied app/bridge2/TaggedHolder imports.
package app.settings;

import types.FlexibleType;
import types.SimpleType;
import types.UnwrappedType;

public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    /** The lower bound of a flexible type, else the type itself. */
    public static SimpleType lowerIfFlexible(UnwrappedType type) {
        return type instanceof FlexibleType ? ((FlexibleType) type).getLowerBound() : (SimpleType) type;
    }

    /** The upper bound of a flexible type, else the type itself. */
    public static SimpleType upperIfFlexible(UnwrappedType type) {
        return type instanceof FlexibleType ? ((FlexibleType) type).getUpperBound() : (SimpleType) type;
    }
}
