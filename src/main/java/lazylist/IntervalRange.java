/*
 * Immutable interval of two int positions, checked at construction and compared by value.
 */
package lazylist;

import text.StringUtils;

public final class IntervalRange {
    public final int end;
    public final int start;

    public IntervalRange(int i, int i2) {
        this.start = i;
        this.end = i2;
        // Requires start >= 0 and end >= start, and otherwise throws IllegalArgumentException with
        // "Failed requirement."; (2, 2) passes, while (-1, 0) and (3, 2) are rejected.
        if (!(i >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(i2 >= i)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntervalRange) {
            IntervalRange intervalRange = (IntervalRange) obj;
            if (this.start == intervalRange.start && this.end == intervalRange.end) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times start plus end; start 1 and end 4 give 35.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringUtils.appendValueAndClose(sb, this.end, ')');
    }
}
