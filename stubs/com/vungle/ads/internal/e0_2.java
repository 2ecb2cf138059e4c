// Stand-in for the Vungle SDK's minified class e0_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.vungle.ads.internal;

public class e0_2 {
    public static boolean a(e0_2 t) { return false; }
}
