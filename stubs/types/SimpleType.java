// Stand-in for kotlin-reflect's SimpleType as the copied app/bridge2/TaggedHolder's type
// enhancement reads it: annotations, constructor, arguments and the nullability marker.
package types;

import java.util.List;

import annotations.Annotations;

public class SimpleType extends UnwrappedType {
    private final Annotations annotations;
    private final ClassifierConstructor constructor;
    private final List<TypeArgument> arguments;
    private final boolean markedNullable;
    private final boolean error;

    public SimpleType(Annotations annotations, ClassifierConstructor constructor, List<TypeArgument> arguments, boolean markedNullable) {
        this(annotations, constructor, arguments, markedNullable, false);
    }

    public SimpleType(Annotations annotations, ClassifierConstructor constructor, List<TypeArgument> arguments, boolean markedNullable, boolean error) {
        this.annotations = annotations;
        this.constructor = constructor;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
        this.error = error;
    }

    public Annotations getAnnotations() { return annotations; }

    public ClassifierConstructor getConstructor() { return constructor; }

    public List<TypeArgument> getArguments() { return arguments; }

    public boolean isMarkedNullable() { return markedNullable; }

    /** Whether this is an error type (one that could not be resolved). */
    public boolean isError() { return error; }

    /** The same type with the given nullability marker. */
    public SimpleType makeNullableAsSpecified(boolean nullable) {
        // A new type built here carries no enhanced form, even when this one carries one, unlike
        // kotlin-reflect, where a type with an enhancement keeps it, changed alike.
        return nullable == markedNullable ? this : new SimpleType(annotations, constructor, arguments, nullable, error);
    }

    @Override
    protected UnwrappedType copy() {
        return new SimpleType(annotations, constructor, arguments, markedNullable, error);
    }
}
