// Stand-in for the InMobi SDK's minified class x0_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class x0_2 {
    public static void b(f_2 t, String s) {}
}
