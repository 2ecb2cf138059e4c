// Stand-in for the AdColony SDK's web request under its minified name (app/network2/DataHolder):
// the message that asks for it, its listener, and once done whether it succeeded (n) and the body (m).
// There is no AdColony server here: nothing runs it.
package app.bridge;

public class d3_2 {
    public final g1_2 message;
    public final Object listener;
    public boolean n;
    public String m = "";

    public d3_2(g1_2 message, Object listener) {
        this.message = message;
        this.listener = listener;
    }
}
