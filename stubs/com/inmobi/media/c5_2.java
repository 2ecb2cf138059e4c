// Stand-in for the InMobi SDK's minified class c5_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
// As the SDK's logger, a, b and e write to the Android log.
package com.inmobi.media;

public class c5_2 {
    public void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public void b(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public void e(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
