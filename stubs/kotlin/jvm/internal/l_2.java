// Stand-in for kotlin-reflect's TypeWithEnhancement helpers (getEnhancement, wrapEnhancement) under
// the minified name the copied app/bridge2/TaggedHolder calls.
package kotlin.jvm.internal;

import types.UnwrappedType;

public final class l_2 {
    private l_2() {}

    /** The enhanced form the type carries, null when none. */
    public static UnwrappedType C(UnwrappedType type) {
        return type.getEnhancement();
    }

    /** The type carrying the enhanced form; the type itself when there is none. */
    public static UnwrappedType n0(UnwrappedType type, UnwrappedType enhancement) {
        return enhancement == null ? type : type.withEnhancement(enhancement);
    }
}
