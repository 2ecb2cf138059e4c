// Stand-in for the minifier's outlined string helper that the copied time.period classes call:
// the builder's text with the value and the suffix appended.
package text;

public final class ErrorThrower {
    private ErrorThrower() {}

    public static String buildMessage(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
