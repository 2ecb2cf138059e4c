/*
 * Wraps Kotlin's parameter null check for Java callers.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/** Parameter null checks of the parcel readers; Kotlin's own Intrinsics does the work. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws when a non-null parameter arrives as null, naming the parameter. */
    public static void requireParameter(Object value, String name) {
        // Throws NullPointerException with a message naming the parameter; a non-null value passes
        // without effect.
        Intrinsics.checkNotNullParameter(value, name);
    }
}
