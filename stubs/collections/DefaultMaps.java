// Stand-in for Kotlin's EmptyMap singleton (kotlin.collections.EmptyMap, internal) as the copied
// Java pieces read it.
package collections;

import java.util.Collections;
import java.util.Map;

public final class DefaultMaps {
    private DefaultMaps() {}

    public static final Map EMPTY_MAP = Collections.emptyMap();
}
