// Stand-in for kotlin-reflect's KotlinType.isError check, under the name the copied
// app/bridge2/TaggedHolder imports.
package typechecks;

import types.FlexibleType;
import types.SimpleType;
import types.UnwrappedType;

public final class TypeChecks {
    private TypeChecks() {}

    /** Whether the type (either bound of a flexible type) is an error type. */
    public static boolean isError(UnwrappedType type) {
        if (type instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) type;
            return flexible.getLowerBound().isError() || flexible.getUpperBound().isError();
        }
        return ((SimpleType) type).isError();
    }
}
