// Stand-in for the InMobi SDK's minified class k0_2$c (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class k0_2$c {
    public static void a(k0_2 t, byte b) {}
}
