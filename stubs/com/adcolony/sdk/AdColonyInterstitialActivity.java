// Stand-in for the AdColony SDK's interstitial activity (the SDK isn't served here;
// androidx/activity/f_2 only tests for it).
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyInterstitialActivity extends Activity {
}
