// Stand-in for AndroidX Startup's StartupException in its compiled (minified) form, as
// app.startup2.AppInitializer (the copied androidx.startup AppInitializer) throws it; AndroidX
// Startup is not among the libraries here. The int-only constructor is the form app/content/DispatchLambda and
// app/bridge2/TaggedHolder throw when a when over an enum matches no branch (Kotlin's NoWhenBranchMatchedException).
package androidx.fragment.app;

public final class z_2 extends RuntimeException {
    public z_2(Throwable cause, int unused) {
        super(cause);
    }

    public z_2(int kind) {
        super("no when branch matched (kind " + kind + ")");
    }
}
