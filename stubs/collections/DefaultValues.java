// Stand-in for Kotlin's EmptyList singleton (kotlin.collections.EmptyList, internal) as the copied
// Java pieces read it.
package collections;

import java.util.Collections;
import java.util.List;

public final class DefaultValues {
    private DefaultValues() {}

    public static final List EMPTY_LIST = Collections.emptyList();
}
