/*
 * Exposes four JavaScript-callable methods on an ad web view, and each one acts only after the
 * same bridge-token check. Pushed and dispatched message strings both go to
 * AdWebView.handleMessages. pull_messages drains the view's outgoing queue, and
 * enable_reverse_messaging sets a flag on the view.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

import yc.g_2;

public abstract class JsBridge {

    public final AdWebView webView;

    public JsBridge(AdWebView adWebView) {
        this.webView = adWebView;
    }

    // Each call is honoured only when it carries the view's bridge token.
    @JavascriptInterface
    public final void dispatch_messages(String str, String str2) {
        AdWebView adWebView = this.webView;
        if (g_2.a(str2, adWebView.bridgeToken)) {
            AdWebView.handleMessages(adWebView, str);
        }
    }

    @JavascriptInterface
    public final void enable_reverse_messaging(String str) {
        AdWebView adWebView = this.webView;
        if (g_2.a(str, adWebView.bridgeToken)) {
            adWebView.reverseMessaging = true;
        }
    }

    @JavascriptInterface
    public final String pull_messages(String str) {
        // Stays "[]" when the token check fails or nothing is queued.
        String jsonMessage = "[]";
        if (g_2.a(str, this.webView.bridgeToken)) {
            AdWebView adWebView = this.webView;
            // Holding messageLock keeps any other holder of that lock from seeing the queue
            // between the read and the reset.
            synchronized (adWebView.messageLock) {
                if (adWebView.outgoingMessages.length() > 0) {
                    // When messages are disabled the queue is still replaced. Its contents are
                    // thrown away and the page gets "[]".
                    if (adWebView.getEnableMessages()) {
                        jsonMessage = adWebView.outgoingMessages.toString();
                    }
                    adWebView.outgoingMessages = com.facebook.appevents.h_2.e();
                }
            }
        }
        return jsonMessage;
    }

    @JavascriptInterface
    public final void push_messages(String str, String str2) {
        AdWebView adWebView = this.webView;
        if (g_2.a(str2, adWebView.bridgeToken)) {
            AdWebView.handleMessages(adWebView, str);
        }
    }
}
