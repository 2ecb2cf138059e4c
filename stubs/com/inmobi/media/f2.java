// Stand-in for the InMobi SDK's minified class f2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class f2 {
    public static void a(c5_2 o, String t, boolean f, s1_2 h) {}
    public static void b(c5_2 o, String t, boolean f, s1_2 h) {}
    public static class b_2 {}
}
