// Stand-in for Unity Ads' web-message listener lambda under a minified name (app/network2/DataHolder):
// kind 0 passes a page's message to the bridge's invocation handler, others to its callback handler.
package com.unity3d.services.core.webview;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;

public class a_2 {
    public final int a;
    public final Handler b;

    /** Unity Ads' WebView bridge side. */
    public interface Handler {
        void onHandleInvocation(WebView view, x4.d_2 message, Uri sourceOrigin, boolean isMainFrame, y4.n_2 reply)
                throws JSONException;

        void onHandleCallback(WebView view, x4.d_2 message, Uri sourceOrigin, boolean isMainFrame, y4.n_2 reply)
                throws JSONException;
    }

    public a_2(Handler handler, int kind) {
        this.a = kind;
        this.b = handler;
    }
}
