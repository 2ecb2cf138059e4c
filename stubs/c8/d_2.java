// Stand-in for the AdColony SDK's controller accessor under its minified name (app/network2/DataHolder):
// p() the controller, n() its logger, c(...) logs.
package c8;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 p() {
        return INSTANCE;
    }

    public d_2 n() {
        return this;
    }

    public void c(String message, int type, int level, boolean local) {
        a1.j1_2.x(message, type, level, local);
    }
}
