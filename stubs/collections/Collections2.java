package collections;

import java.util.Comparator;
import java.util.List;

/** Kotlin's Iterable.sortedWith, as app/settings/AppSettings calls it, handed on to kotlin-stdlib. */
public final class Collections2 {
    private Collections2() {}

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
