// Stand-in for the AdColony SDK's web-request listener under its minified name (app/network2/DataHolder):
// told the finished request, the message that asked for it and the response headers.
package app.bridge;

import java.util.Map;

public interface c3_2 {
    void b(d3_2 result, g1_2 message, Map headers);
}
