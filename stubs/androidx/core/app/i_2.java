// Stand-in for ContextCompat's lock object under a minified name: SnackMessageView's inlined
// getColor reads it first (the real field is private).
package androidx.core.app;

public final class i_2 {
    public static final Object a = new Object();

    private i_2() {
    }
}
