// Stand-in for Kotlin's compiled null and concatenation checks under the name
// app/libinfo/DeferredAction gives them (Intrinsics.checkNotNullParameter, stringPlus).
package app.checks;

public final class Checks {
    private Checks() {}

    public static void requireNotNull(Object value, String name) {
        // The message names only the parameter, whereas Kotlin's checkNotNullParameter message
        // also names the calling class and method.
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** The prefix followed by the value. */
    public static String concat(String value, String prefix) {
        return prefix + value;
    }
}
