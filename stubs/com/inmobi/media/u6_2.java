// Stand-in for the InMobi SDK's minified class u6_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class u6_2 extends android.view.View {
    public static void a(u6_2 v, android.media.MediaPlayer p, int w, int h) {}
    public u6_2(android.content.Context c) { super(c); }
}
