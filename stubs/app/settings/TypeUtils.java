// Stand-in for Guava's Objects.equal under the name the copied app/bootstrap pieces give it; under
// the same minified name app/libinfo/DeferredAction reads the AdColony SDK's application context
// and runtime (core.Globals).
package app.settings;

import android.content.Context;

import app.bridge.AppRuntime;

public final class TypeUtils {
    public static Context appContext;

    private TypeUtils() {}

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static AppRuntime instance() {
        return core.Globals.runtime();
    }
}
