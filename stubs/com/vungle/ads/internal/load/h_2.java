// Stand-in for the Vungle SDK's minified class h_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.vungle.ads.internal.load;

public class h_2 {
    public static void a(h_2 t, a_2 a) {}
}
