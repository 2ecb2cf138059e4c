// Stand-in for the InMobi SDK's minified class b7_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class b7_2 {
    public static boolean a(android.view.View v, android.view.MotionEvent e) { return false; }
}
