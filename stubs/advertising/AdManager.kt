// Stand-in for the app's ad manager over the ad SDKs (Google Mobile Ads and its mediation
// partners), which can't be had here: it holds the activity and never loads or shows an ad.
package advertising

import android.app.Activity

class AdManager(val activity: Activity) {
    /** The SDKs' start-up: nothing to start here; ads never fill. */
    fun initialize() {}
}
