// Stand-in for the InMobi SDK's minified class f2$b_2$a (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class f2$b_2$a {
    public static void a(f2$b_2$a t, d2_2 d, android.os.Handler h, f2.b_2 b, android.webkit.WebView w) {}
}
