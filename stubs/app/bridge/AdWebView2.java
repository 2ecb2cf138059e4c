// Stand-in for the AdColony SDK's ad WebView (the name the copied app/bridge clients give it):
// the MRAID script it serves and the commands a bridge message runs on it. No ad fills here.
package app.bridge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

public class AdWebView2 extends WebView {
    public String mraidScript = "";

    public AdWebView2(Context context) {
        super(context);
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
