// Stand-in for the AdColony SDK's base WebViewClient that app/bridge/BaseWebViewClient extends:
// the platform client's behaviour for its view.
package app.bridge;

import android.webkit.WebViewClient;

public class WebViewClientBase extends WebViewClient {
    public final AdWebView2 view;
    public final int kind;

    public WebViewClientBase(AdWebView2 view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
