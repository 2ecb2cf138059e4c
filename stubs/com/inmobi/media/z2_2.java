// Stand-in for the InMobi SDK's minified error handler z2_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the reported error goes to the log; no ad fills.
package com.inmobi.media;

public class z2_2 {
    public void a(z1_2 error) {
        android.util.Log.w("z2_2", error.exception);
    }
}
