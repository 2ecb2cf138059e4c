// Stand-in for the minifier's outlined throw helper that the copied converters call where a
// period cannot be set from the value: it always throws.
package androidx.work;

public final class Failures {
    private Failures() {}

    public static void raise(Object value) {
        throw new IllegalArgumentException("No period conversion for " + value);
    }
}
