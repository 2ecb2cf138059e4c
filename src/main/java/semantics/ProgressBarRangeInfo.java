/*
 * Describes a progress bar as a current value within a float range plus a step count, with
 * value-based equality. Indeterminate is the shared instance over the range 0 to 0.
 */
package semantics;

import ranges.FloatRange;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo Indeterminate = new ProgressBarRangeInfo(new FloatRange(0.0f, 0.0f));
    public final float current;
    public final FloatRange range;
    public final int steps;

    public ProgressBarRangeInfo(FloatRange range) {
        // Only the range comes from the caller; current and steps are always set to 0.
        float current = 0.0f;

        int steps = 0;
        this.current = current;
        this.range = range;
        this.steps = steps;
        if (!(!Float.isNaN(current))) {
            throw new IllegalArgumentException("current must not be NaN".toString());
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo other2 = (ProgressBarRangeInfo) other;
        return this.current == other2.current && Intrinsics.areEqual(this.range, other2.range) && this.steps == other2.steps;
    }

    public int hashCode() {
        // Combines current, range and steps with multiplier 31, in the same order that equals
        // compares them.
        return ((this.range.hashCode() + (Float.hashCode(this.current) * 31)) * 31) + this.steps;
    }

    public String toString() {
        return StringUtils.appendValueAndClose(new StringBuilder("ProgressBarRangeInfo(current=").append(this.current)
                .append(", range=").append(this.range).append(", steps="), this.steps, ')');
    }
}
