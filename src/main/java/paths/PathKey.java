/*
 * Key whose only field is fixed at "_root_", so every instance equals every other, hashes the same
 * and prints that string.
 */
package paths;

import kotlin.jvm.internal.Intrinsics;

public final class PathKey {
    public final String name = "_root_";

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PathKey)) {
            return false;
        }
        String name = ((PathKey) o).name;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals.
        if (!Intrinsics.areEqual(this.name, name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
