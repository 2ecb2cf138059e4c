// Stand-in for the Facebook Audience Network per-activity hook that MainActivity calls on resume
// (`ads.get(activity)`): the SDK can't run here, so it does nothing; ads never fill.
package com.android.facebook

import android.app.Activity

object ads {
    @JvmStatic
    fun get(activity: Activity) {}
}
