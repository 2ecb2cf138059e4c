// Stand-in for a network endpoint's description (minified; app/bridge2/TaggedHolder reads its
// scheme for the default port).
package endpoints;

public class EndpointSpec {
    /** The URL schemes an endpoint may use. */
    public enum Scheme {
        HTTPS("https"), HTTP("http");

        public final String text;

        Scheme(String text) {
            this.text = text;
        }
    }

    public final Scheme scheme;

    public EndpointSpec(Scheme scheme) {
        this.scheme = scheme;
    }
}
