// Stand-in for the InMobi SDK's minified class q8_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class q8_2 extends android.view.View {
    public static void c(q8_2 v, android.media.MediaPlayer p, int w, int h) {}
    public q8_2(android.content.Context c) { super(c); }
}
