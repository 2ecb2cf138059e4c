// Stand-in for the InMobi SDK's minified class t1_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class t1_2 {
    public static void a(t1_2 t, u1_2 a) {}
}
