// Stand-in for the AdColony SDK's full-screen banner activity (the SDK isn't served here;
// androidx/activity/f_2 tells it its ad view was destroyed): e() closes it.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyAdViewActivity extends Activity {
    public void e() {
        finish();
    }
}
