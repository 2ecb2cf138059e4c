// Stand-in for the InMobi SDK's minified class v5_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class v5_2 {
    public static void a(v5_2 t, o8_2 a) {}
}
