// Stand-in for the Vungle SDK's minified class l_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.vungle.ads.internal.ui;

public class l_2 {
    public static void b(l_2 t, android.webkit.WebView w) {}
}
