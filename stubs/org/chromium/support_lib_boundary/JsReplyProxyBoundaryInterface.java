// Stand-in for androidx.webkit's boundary interface of the same name (androidx.webkit isn't in the
// build): the proxy that replies to the page.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
    void postMessage(String message);
}
