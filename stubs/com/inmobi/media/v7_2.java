// Stand-in for the InMobi SDK's minified class v7_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class v7_2 {
    public static void a(java.lang.ref.WeakReference r) {}
    public static void b(java.lang.ref.WeakReference r) {}
}
