// Stand-in for Kotlin's outlined StringBuilder helper (append an int and a closing char, then
// toString) that the copied lazylist/IntervalRange calls.
package text;

public final class StringUtils {
    private StringUtils() {}

    public static String appendValueAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
