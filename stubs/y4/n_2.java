// Stand-in for androidx.webkit's JsReplyProxyImpl under its minified name (app/network2/DataHolder):
// replies to the page through the boundary proxy.
package y4;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class n_2 {
    public final JsReplyProxyBoundaryInterface proxy;

    public n_2(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }

    public void postMessage(String message) {
        proxy.postMessage(message);
    }
}
