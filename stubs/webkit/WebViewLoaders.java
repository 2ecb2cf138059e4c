// Stand-in for androidx.webkit's ApiHelperForP (not served here; minified name): the class loader
// of the WebView implementation, API 28 and up.
package webkit;

import android.webkit.WebView;

public final class WebViewLoaders {
    private WebViewLoaders() {}

    public static ClassLoader getClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
