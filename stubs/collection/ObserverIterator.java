// Stand-in for androidx.arch.core's SafeIterableMap iterator (androidx/activity/f_2): the entries of
// an observer map as they were when it was made.
package collection;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Still returns entries removed meanwhile; SafeIterableMap's iterator skips them.
 */
public class ObserverIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries;
    private int next;

    public ObserverIterator(List<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return next < entries.size();
    }

    @Override
    public Map.Entry<K, V> next() {
        if (!hasNext()) throw new java.util.NoSuchElementException();
        return entries.get(next++);
    }
}
