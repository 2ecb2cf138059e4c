// Stand-in for the InMobi SDK's minified class p5_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class p5_2 {
    public static void b(p5_2 t) {}
    public static void c(p5_2 t) {}
    public static void d(p5_2 t) {}
    public static void e(p5_2 t) {}
}
