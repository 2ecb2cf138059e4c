package runtime;

import java.io.File;

import org.json.JSONArray;

import reports.ReportsCallback;

/**
 * Kotlin's Intrinsics checks (handed on to kotlin-stdlib) beside the Facebook SDK's instrument
 * helpers that app/settings/AppSettings calls through the same name: the report directory
 * (cache/instrument) and sendReports, which has no server to post to here, so nothing is sent.
 */
public final class Intrinsics {
    private Intrinsics() {}

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static File getReportDirectory() {
        File dir = new File(appcontext.AppContext.get().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    public static void sendReports(String key, JSONArray reports, ReportsCallback callback) {
        // The callback always gets false here, so ReportsCallback deletes no report file.
        callback.onCompleted(false);
    }
}
