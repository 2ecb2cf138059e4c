// Stand-in for kotlin-reflect's KotlinTypeFactory (simpleType, flexibleType), under the name the
// copied app/bridge2/TaggedHolder imports.
package factories;

import java.util.List;

import annotations.Annotations;
import types.ClassifierConstructor;
import types.FlexibleType;
import types.SimpleType;
import types.TypeArgument;
import types.UnwrappedType;

public final class TypeFactory {
    private TypeFactory() {}

    /** A simple type; the refiner (unused here) is kept for the real signature. */
    public static SimpleType simpleType(Annotations annotations, ClassifierConstructor constructor, List<TypeArgument> arguments, boolean nullable, Object refiner) {
        return new SimpleType(annotations, constructor, arguments, nullable);
    }

    /** lower..upper, or the lower bound alone when both bounds are the same type. */
    public static UnwrappedType flexibleType(SimpleType lowerBound, SimpleType upperBound) {
        // Compares the bounds by identity, where kotlin-reflect's factory compares them as types,
        // so equal but distinct bounds still give a flexible type here.
        return lowerBound == upperBound ? lowerBound : new FlexibleType(lowerBound, upperBound);
    }
}
