// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under minified member names
// (app/valvotec/editor/EditorSupport): i is checkNotNullParameter, h checkNotNullExpressionValue;
// hands on to the real one.
package intrinsics;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void i(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void h(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
