// Stand-in for Kotlin's empty read-only map singleton (kotlin.collections.EmptyMap, internal to
// kotlin-stdlib) that the copied registry.SharedMaps shares: a map with no entries.
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class RemoteSetupContinuation extends AbstractMap<Object, Object> {
    public static final RemoteSetupContinuation INSTANCE = new RemoteSetupContinuation();

    private RemoteSetupContinuation() {}

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
