// Stand-in for Kotlin's list helpers (CollectionsKt) as the copied Java pieces call them.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static Object removeLast(List list) {
        return CollectionsKt.removeLast(list);
    }
}
