// Stand-in for the AdColony SDK's log-message helpers under their minified name
// (app/network2/DataHolder): a message builder (b holds the text), a log call and a concatenation;
// w is Kotlin's Result.throwOnFailure, merged under the same name (app/content/DispatchLambda).
package a1;

import android.util.Log;

public class j1_2 {
    public final int kind;
    public final Object b;

    public j1_2(int kind, StringBuilder text) {
        this.kind = kind;
        this.b = text;
    }

    public static j1_2 t(int kind, String text) {
        return new j1_2(kind, new StringBuilder(text));
    }

    public static j1_2 u(int kind, String first, String second) {
        return new j1_2(kind, new StringBuilder(first).append(second));
    }

    /** Logs message at AdColony's level (0 error, 1 info, 2 warn, 3 debug). */
    public static void x(String message, int type, int level, boolean local) {
        switch (level) {
            case 0: Log.e("AdColony", message); break;
            case 1: Log.i("AdColony", message); break;
            case 2: Log.w("AdColony", message); break;
            default: Log.d("AdColony", message); break;
        }
    }

    public static String g(String first, String second) {
        return first + second;
    }

    /** Throws the exception of a failed kotlin.Result; any other value passes. */
    public static void w(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
