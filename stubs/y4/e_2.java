// Stand-in for the AdColony SDK's message-port callback under a minified name (app/network2/DataHolder):
// a message from the page on port 0 goes to the module WebView's bridge, which has no controller here.
package y4;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public class e_2 extends WebMessagePort.WebMessageCallback {
    public final Object webView;
    public final int kind;
    public String lastMessage;

    public e_2(Object webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void onMessage(WebMessagePort port, WebMessage message) {
        lastMessage = message.getData();
    }
}
