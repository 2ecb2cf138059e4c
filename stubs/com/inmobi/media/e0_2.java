// Stand-in for the InMobi SDK's minified class e0_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class e0_2 {
    public static void a(e0_2 s, android.app.Activity a, long t, boolean f, d0_2 i) {}
    public static void a(e0_2 s, android.view.View v, long t, boolean f, d0_2 i) {}
}
