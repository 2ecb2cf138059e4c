// Stand-in for kotlin-reflect's UnwrappedType as the copied app/bridge2/TaggedHolder's type
// enhancement reads it (a simple or a flexible type); written in Java because the file calls its
// accessors by their getter names. A type may carry its enhanced form (TypeWithEnhancement).
package types;

public abstract class UnwrappedType {
    private UnwrappedType enhancement;

    public UnwrappedType unwrap() {
        return this;
    }

    /** The enhanced form this type carries, null when it carries none. */
    public UnwrappedType getEnhancement() {
        return enhancement;
    }

    /** A copy of this type that carries the given enhanced form. */
    public UnwrappedType withEnhancement(UnwrappedType enhancement) {
        UnwrappedType copy = copy();
        copy.enhancement = enhancement;
        return copy;
    }

    protected abstract UnwrappedType copy();
}
