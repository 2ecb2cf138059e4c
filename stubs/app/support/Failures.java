// Stand-in for the minifier's outlined throw helper that app/ui/lambda/MultiLambda's kind 2 calls
// with its captured value: it never returns, it throws an IllegalStateException naming the value.
package app.support;

public final class Failures {
    private Failures() {}

    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
