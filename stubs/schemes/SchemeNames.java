// Stand-in for a URL scheme's name lookup (minified; app/bridge2/TaggedHolder names an unhandled scheme).
package schemes;

import endpoints.EndpointSpec;

public final class SchemeNames {
    private SchemeNames() {}

    public static String nameOf(EndpointSpec.Scheme scheme) {
        return scheme.text;
    }
}
