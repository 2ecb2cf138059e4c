// Stand-in for the InMobi SDK's minified class la_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class la_2 {
    public static void a(la_2 t) {}
    public static void b(la_2 t) {}
    public static void c(la_2 t) {}
}
