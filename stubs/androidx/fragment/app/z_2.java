// Stand-in for AndroidX Startup's StartupException in its compiled (minified) form, as
// app.startup2.AppInitializer (the copied androidx.startup AppInitializer) throws it; AndroidX
// Startup is not among the libraries here.
package androidx.fragment.app;

public final class z_2 extends RuntimeException {
    public z_2(Throwable cause, int unused) {
        super(cause);
    }

    /** With a kind alone, the same minified class as kotlin's NoWhenBranchMatchedException (app/bridge2/TaggedHolder, kind 14). */
    public z_2(int kind) {
        super("no when branch matched (kind " + kind + ")");
    }
}
