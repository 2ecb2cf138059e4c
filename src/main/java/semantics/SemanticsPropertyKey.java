/*
 * Names a semantics property and carries its merge policy; setValue lets the key act as a property
 * delegate that stores values in a configuration.
 */
package semantics;

import functions.SuspendFunction2;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsPropertyKey {
    public final SuspendFunction2 mergePolicy;
    public final String name;

    public SemanticsPropertyKey(String name, SuspendFunction2 mergePolicy) {
        Intrinsics.checkNotNullParameter(mergePolicy, "mergePolicy");
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    /**
     * thisRef must be a SemanticsConfiguration, or the cast throws ClassCastException; the value
     * is then stored under this key, and property is only checked for null.
     */
    public final void setValue(SemanticsHolder thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        ((SemanticsConfiguration) thisRef).set(this, value);
    }

    public String toString() {
        return "SemanticsPropertyKey: " + this.name;
    }
}
