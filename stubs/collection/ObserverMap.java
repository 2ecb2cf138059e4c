// Stand-in for androidx.arch.core's SafeIterableMap as Room's InvalidationTracker holds its observers
// (androidx/activity/f_2): entries in insertion order, iterated over a snapshot so that they may be
// removed meanwhile.
package collection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lacks SafeIterableMap's putIfAbsent and remove; it stays empty.
 */
public class ObserverMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    @Override
    public ObserverIterator<K, V> iterator() {
        return new ObserverIterator<>(new ArrayList<>(entries.entrySet()));
    }
}
