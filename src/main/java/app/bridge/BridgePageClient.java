/*
 * Runs a follow-up task when a page finishes loading in the wrapped web view, with the
 * constructor's mode choosing which task runs and whether it runs before or after the base
 * handling.
 */
package app.bridge;

import android.webkit.WebView;

import app.actions.DeferredAction;

import app.io.CsvWriter;

public class BridgePageClient extends BaseWebViewClient
{

    public final int mode;
    public final AdWebView view_host;

    public BridgePageClient(AdWebView bridgeWebView, int i)
    {
        super(bridgeWebView, 1);
        this.mode = i;
        this.view_host = bridgeWebView;
    }

    @Override
    public void onPageFinished(WebView webView, String str)
    {
        // Mode 0 finishes the base handling first and then runs DeferredAction; any other mode
        // runs CsvWriter first. Each cast fails with ClassCastException if the host is not of that
        // type.
        switch (this.mode)
        {
            case 0:
                super.onPageFinished(webView, str);
                new DeferredAction((AdController) this.view_host, 20).execute();
                return;

            default:
                new CsvWriter((AdSessionHost) this.view_host, 22).execute();
                super.onPageFinished(webView, str);
                return;
        }
    }
}
