/*
 * A WebView client that starts work on its owning ad view when a page finishes loading, and the
 * work depends on its kind.
 */
package app.bridge;

import android.webkit.WebView;

import tasks.DeferredAction;
import util.CsvWriter;

public class PageFinishedClient extends BaseWebViewClient {

    public final AdWebView owner;
    public final int kind;

    public PageFinishedClient(AdWebView owner, int kind) {
        // The base client is built with a fixed 1.
        super(owner, 1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.kind) {
            // Kind 0 runs the base handler and then DeferredAction 20. Other kinds run CsvWriter
            // 22 before the base handler.
            case 0:
                super.onPageFinished(view, url);
                new DeferredAction((AdController) this.owner, 20).start();
                return;
            default:
                new CsvWriter((AdSessionHost) this.owner, 22).execute();
                super.onPageFinished(view, url);
                return;
        }
    }
}
