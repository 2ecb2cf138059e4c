// Stand-in for the InMobi SDK's minified class la_2$h (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class la_2$h {
    public static void a(android.webkit.GeolocationPermissions.Callback c, String o, android.content.DialogInterface d, int w) {}
    public static void b(android.webkit.GeolocationPermissions.Callback c, String o, android.content.DialogInterface d, int w) {}
    public static void a(android.webkit.JsResult r, android.content.DialogInterface d, int w) {}
    public static void b(android.webkit.JsResult r, android.content.DialogInterface d, int w) {}
    public static void c(android.webkit.JsResult r, android.content.DialogInterface d, int w) {}
    public static boolean a(android.view.View v, android.view.MotionEvent e) { return false; }
}
