/*
 * Holds a scroll position and its maximum as callbacks, plus a reverse-scrolling flag, so readers
 * always see the current values.
 */
package semantics;

import app.crop.HashUtils;
import functions.LoadMoreListener;

public final class ScrollAxisRange {
    public final LoadMoreListener maxValue;
    public final boolean reverseScrolling;
    public final LoadMoreListener value;

    public ScrollAxisRange(LoadMoreListener value, LoadMoreListener maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ScrollAxisRange(value=");
        // Both callbacks are invoked on every toString call and must return a Number, or the cast
        // throws ClassCastException.
        sb.append(((Number) this.value.invoke()).floatValue());
        sb.append(", maxValue=");
        sb.append(((Number) this.maxValue.invoke()).floatValue());
        sb.append(", reverseScrolling=");
        return HashUtils.appendBooleanAndChar(sb, this.reverseScrolling, ')');
    }
}
