/*
 * Holds one public mutable int starting at zero, and its equality, hash and text all depend on
 * that count alone.
 */
package app.counter;

public final class DeltaCounter {

    /**
     * Changing this while the object sits in a hash set or map changes its hash.
     */
    public int count = 0;

    public DeltaCounter() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeltaCounter)) return false;
        DeltaCounter other = (DeltaCounter) o;

        return this.count == other.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }
}
