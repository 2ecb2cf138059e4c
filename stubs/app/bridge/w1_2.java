// Stand-in for the AdColony SDK's controller config under its minified name (app/network2/DataHolder's
// launch response): the files' base path (h.a), the controller's URL, sha1 and status, the previous
// response (t), the web-request queue (b). AdColony is never configured here: no request is sent and
// disabling only records it.
package app.bridge;

import java.util.ArrayList;
import java.util.List;

public class w1_2 {
    public final Path h = new Path();
    public final Requests b = new Requests();
    public String w = "";
    public String x = "";
    public String y = "";
    public boolean F;
    public a1_2 t;
    public a1_2 config;
    public boolean loaded;
    public boolean disabled;

    /** The config's base path. */
    public static class Path {
        public Object a = "";
    }

    /** The queue of web requests; there is no AdColony server here, so they only wait. */
    public static class Requests {
        public final List<d3_2> pending = new ArrayList<>();

        public void a(d3_2 request) {
            pending.add(request);
        }
    }

    /** The launch response has come. */
    public void l() {
        loaded = true;
    }

    /** Takes the launch response's settings. */
    public void i(a1_2 response) {
        config = response;
    }

    /** The launch request failed. */
    public void d() {
        loaded = false;
    }

    /** Disables the SDK until the next launch. */
    public void j() {
        disabled = true;
    }
}
