// Stand-in for Lottie's network cache provider holder under a minified name (app/network2/DataHolder):
// b holds the Context whose cache folder it uses.
package androidx.core.app;

public class h_2 {
    public final Object b;

    public h_2(Object context) {
        this.b = context;
    }
}
