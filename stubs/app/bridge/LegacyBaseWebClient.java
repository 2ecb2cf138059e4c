// Stand-in for the AdColony SDK's WebViewClient for old platform versions that
// app/bridge/LegacyPageFinishedClient extends: the platform client's behaviour.
package app.bridge;

import android.webkit.WebViewClient;

public class LegacyBaseWebClient extends WebViewClient {
    public final AdWebView view;

    public LegacyBaseWebClient(AdWebView view) {
        this.view = view;
    }
}
