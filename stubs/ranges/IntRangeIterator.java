package ranges;

/** Kotlin's IntProgressionIterator in compiled form (hasNext is a field), as app/settings/AppSettings reads it. */
public final class IntRangeIterator {
    private final int last;
    private int next;
    public boolean hasNext;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    /**
     * Once hasNext is false this still returns a value, where Kotlin's iterator throws
     * NoSuchElementException.
     */
    public int nextInt() {
        int value = next;
        if (value >= last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
