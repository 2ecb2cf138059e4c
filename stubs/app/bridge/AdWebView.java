// Stand-in for the AdColony SDK's bridged ad WebView (app/bridge/JsBridge, the page clients): the
// bridge token, the queue of messages for the page and the lock around it. Incoming messages go
// nowhere: there is no AdColony controller here. Its module state, ids, container and stored
// redirect URL (app/libinfo/DeferredAction) stay unset.
package app.bridge;

import android.content.Context;

import util.CsvWriter;

public class AdWebView extends AdWebView2 {
    public final String bridgeToken;
    public final Object messageLock = new Object();
    public CsvWriter outgoingMessages = new CsvWriter();
    public boolean reverseMessaging;

    public AdWebView(Context context, String bridgeToken) {
        super(context);
        this.bridgeToken = bridgeToken;
    }

    public String interfaceName = "NativeLayer";
    public int adcModuleId;

    public int getAdcModuleId() {
        return adcModuleId;
    }

    public void evaluate(String script) {
        evaluateJavascript(script, null);
    }

    public boolean getEnableMessages() {
        return true;
    }

    public boolean moduleInitialized;
    public String redirectUrl;
    public String adSessionId = "";
    public String adId = "";
    public AdContainer parentContainer;

    public boolean getModuleInitialized() {
        return moduleInitialized;
    }

    public static String getRedirectUrl(AdWebView webView) {
        return webView.redirectUrl;
    }

    public String adIdentifier() {
        return adId;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdContainer getParentContainer() {
        return parentContainer;
    }

    public static void handleMessages(AdWebView webView, String messages) {
    }
}
