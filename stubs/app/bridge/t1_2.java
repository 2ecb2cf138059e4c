// Stand-in for the AdColony SDK's launch-request listener under its minified name
// (app/network2/DataHolder): the controller config it answers for.
package app.bridge;

public class t1_2 {
    public final w1_2 b;

    public t1_2(w1_2 config) {
        this.b = config;
    }
}
