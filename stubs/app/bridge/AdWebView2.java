// Stand-in for the AdColony SDK's ad WebView (the name the copied app/bridge clients give it):
// the MRAID script it serves and the commands a bridge message runs on it, and whether it was
// destroyed. No ad fills here.
package app.bridge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

public class AdWebView2 extends WebView {
    public String mraidScript = "";

    public BridgeMessage message;
    public int viewId;
    public AdContainer container;
    public int moduleId;
    public boolean destroyed;

    public AdWebView2(Context context) {
        super(context);
    }

    /** A WebView for a WebView.create message (app/bridge/DispatchTask). */
    public static AdWebView2 create(Context context, BridgeMessage message, int id, AdContainer container) {
        AdWebView2 webView = new AdWebView2(context);
        webView.init(message, id, container);
        webView.load();
        return webView;
    }

    public void init(BridgeMessage message, int id, AdContainer container) {
        this.message = message;
        this.viewId = id;
        this.container = container;
    }

    /** Shows the message's HTML (its URL only as the base); no ad content is fetched here. */
    public void load() {
        String url = message.json.getString("url");
        String html = message.json.getString("html");
        if (!html.isEmpty()) loadDataWithBaseURL(url.isEmpty() ? null : url, html, "text/html", null, null);
    }

    public int getWebViewModuleId() {
        return moduleId;
    }

    public void injectJavascript(String script) {
        if (script != null && !script.isEmpty()) evaluateJavascript(script, null);
    }

    public void setVisible(BridgeMessage message) {
        setVisibility(message.params.json.optBoolean("visible") ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBounds(BridgeMessage message) {
        setX(message.params.json.optInt("x"));
        setY(message.params.json.optInt("y"));
    }

    public static void setBackground(AdWebView2 webView, boolean transparent) {
        webView.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.BLACK);
    }
}
