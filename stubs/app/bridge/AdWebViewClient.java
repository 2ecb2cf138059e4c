// Stand-in for the AdColony SDK's WebViewClient under the name androidx/activity/f_2 gives it (the
// client put on a web view being torn down): app/bridge/WebViewClientBase's, for its view and kind.
package app.bridge;

public class AdWebViewClient extends WebViewClientBase {
    public AdWebViewClient(AdWebView2 view, int kind) {
        super(view, kind);
    }
}
