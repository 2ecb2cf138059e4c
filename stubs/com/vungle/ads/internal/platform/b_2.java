// Stand-in for the Vungle SDK's minified class b_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.vungle.ads.internal.platform;

public class b_2 {
    public static void a(b_2 t, platformdata.PlatformResult r) {}
}
