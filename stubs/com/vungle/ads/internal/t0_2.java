// Stand-in for the Vungle SDK's minified class t0_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.vungle.ads.internal;

public class t0_2 {
    public static void d(android.content.Context c, String s, t0_2 t, com.vungle.ads.r0_2 r, common.InitDependency d) {}
    public static void a(com.vungle.ads.r0_2 r, com.vungle.ads.v2_2 v) {}
}
