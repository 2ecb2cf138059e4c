// Stand-in for the InMobi SDK's minified class j1_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class j1_2 {
    public static void c(j1_2 t) {}
    public static void d(j1_2 t) {}
    public static void e(j1_2 t) {}
    public static void f(j1_2 t) {}
    public static void g(j1_2 t) {}
    public static void h(j1_2 t) {}
}
