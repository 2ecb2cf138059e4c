// Stand-in for the InMobi SDK's minified class o3_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.inmobi.media;

public class o3_2 {
    public static boolean a(o3_2 t, android.view.View v, android.view.MotionEvent e) { return false; }
    public static boolean b(o3_2 t, android.view.View v, android.view.MotionEvent e) { return false; }
    public static boolean c(o3_2 t, android.view.View v, android.view.MotionEvent e) { return false; }
    public static boolean d(o3_2 t, android.view.View v, android.view.MotionEvent e) { return false; }
}
