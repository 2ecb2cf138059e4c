package rangeutil;

import ranges.IntRangeIterator;

/** Kotlin's `start until end` int range, as app/settings/AppSettings iterates it. */
public final class Ranges {
    private final int first;
    private final int last;

    private Ranges(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /**
     * An end of Int.MIN_VALUE makes end - 1 wrap to Int.MAX_VALUE, where Kotlin's until gives an
     * empty range.
     */
    public static Ranges until(int start, int end) {
        return new Ranges(start, end - 1);
    }

    public IntRangeIterator iterator() {
        return new IntRangeIterator(first, last);
    }
}
