// Stand-in for the InMobi SDK's minified class d7_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class d7_2 {
    public static void a(d7_2 t) {}
    public static void b(d7_2 t) {}
    public static void d(d7_2 t) {}
    public static void e(d7_2 t) {}
}
