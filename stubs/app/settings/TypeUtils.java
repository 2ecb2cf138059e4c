// Stand-in for Guava's Objects.equal under the name the copied app/bootstrap pieces give it, for
// kotlin-reflect's TypeUtils bound helpers that app/factory/LazyFactory imports under it; under
// the same minified name app/libinfo/DeferredAction reads the AdColony SDK's application context
// and runtime (core.Globals); androidx/activity/f_2 reads its current (activity) context, whether
// there is one, whether the SDK is active (its runtime ready) and its controller (one a process).
package app.settings;

import android.content.Context;

import app.bridge.AppConfig;
import app.bridge.AppRuntime;

public final class TypeUtils {
    public static Context appContext;
    public static Context context;
    private static AppConfig appConfig;

    private TypeUtils() {}

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** The bound that stands for a type parameter: its first upper bound. */
    public static types.KotlinType representativeUpperBound(app.format.TypeParameterDescriptor typeParameter) {
        // Always the first bound here; kotlin-reflect's version prefers the first bound that is a
        // class rather than an interface or annotation, and falls back to the first.
        return typeParameter.getUpperBounds().get(0);
    }

    /** Whether a bound of the type parameter mentions the parameter itself (as in T : Comparable<T>). */
    public static boolean hasRecursiveBounds(app.format.TypeParameterDescriptor typeParameter) {
        for (types.KotlinType bound : typeParameter.getUpperBounds()) {
            if (mentions(bound, typeParameter.getTypeConstructor())) return true;
        }
        return false;
    }

    private static boolean mentions(types.KotlinType type, types.TypeConstructor constructor) {
        if (type.getConstructor() == constructor) return true;
        for (types.TypeProjection argument : type.getArguments()) {
            if (mentions(argument.getType(), constructor)) return true;
        }
        return false;
    }

    /** kotlin-reflect's createProjection (app/bridge2/TaggedHolder): the type projected as given, invariant
     *  where the parameter already declares that variance. */
    public static types.TypeArgument createProjection(types.UnwrappedType type, types.Variance projectionKind, types.TypeParameter parameter) {
        return new types.TypeArgument(type, parameter != null && parameter.getVariance() == projectionKind ? types.Variance.INVARIANT : projectionKind, false);
    }

    public static AppRuntime instance() {
        return core.Globals.runtime();
    }

    public static boolean hasContext() {
        return context != null;
    }

    public static boolean isActive() {
        return instance().state.ready;
    }

    public static synchronized AppConfig getAppConfig() {
        if (appConfig == null) appConfig = new AppConfig();
        return appConfig;
    }
}
