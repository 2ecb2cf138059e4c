// Stand-in for the InMobi SDK's minified class l8_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class l8_2 {
    public static void F(l8_2 t, com.inmobi.ads.AdMetaInfo i) {}
    public static void D(l8_2 t, com.inmobi.ads.AdMetaInfo i) {}
    public static void A(l8_2 t) {}
    public static void B(l8_2 t) {}
    public static void C(l8_2 t) {}
}
