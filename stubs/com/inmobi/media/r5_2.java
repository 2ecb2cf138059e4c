// Stand-in for the InMobi SDK's minified class r5_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class r5_2 {
    public static void a(r5_2 t) {}
    public static void b(r5_2 t) {}
    public static void c(r5_2 t) {}
    public static void a(r5_2 t, boolean f, String s) {}
    public static void b(r5_2 t, boolean f, String s) {}
    public static void a(r5_2 t, String s) {}
    public static void b(r5_2 t, String s) {}
    public static void c(r5_2 t, String s) {}
    public static void a(r5_2 t, String a, String b) {}
    public static void b(r5_2 t, String a, String b) {}
    public static void c(r5_2 t, String a, String b) {}
    public static void d(r5_2 t, String a, String b) {}
    public static void e(r5_2 t, String a, String b) {}
}
