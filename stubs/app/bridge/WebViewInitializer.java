// Stand-in for the AdColony SDK's controller WebView start-up (app/bridge/DispatchTask): there is no
// AdColony controller script here, so nothing loads.
package app.bridge;

import android.content.Context;

public class WebViewInitializer {
    public final Context context;
    public final BridgeMessage message;
    public boolean initialized;

    public WebViewInitializer(Context context, BridgeMessage message) {
        this.context = context;
        this.message = message;
    }

    public void initialize() {
        initialized = true;
    }

    public void prepare() {
    }
}
