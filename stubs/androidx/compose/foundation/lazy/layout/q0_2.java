// Stand-in for Compose's MutableIntervalList under the minified name lazylist/LazyListLayoutHolder
// gives it: a(size, value) is addInterval, handed on to the real list.
package androidx.compose.foundation.lazy.layout;

public final class q0_2 {
    public final MutableIntervalList intervals = new MutableIntervalList();

    public void a(int size, Object value) {
        intervals.addInterval(size, value);
    }
}
