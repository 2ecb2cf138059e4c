/*
 * Gets the interstitial loader from Koin lazily, when handler's value is first read, and gates the
 * ad on the remote ads flag. requestAccess calls show with a completion that always passes true.
 */
package removebg

import android.app.Activity
import app.ads.init.AdsInitializer
import app.ads.init.InterstitialLoader
import app.core.RemoteConfigManager
import org.koin.core.context.GlobalContext

/**
 * The ad before a finished removal goes back: asked for when ads are enabled for this user
 * (RemoteConfigManager.isAdsEnabled); the app's interstitial loader shows it.
 */
class AdAccessGate {
    val handler = lazy { GlobalContext.get().get<AdsInitializer>().interstitialLoader }

    fun shouldRequestAccess(): Boolean = RemoteConfigManager.isAdsEnabled()
}

/** Shows the interstitial (when one is due and loaded), then lets the result go on. */
fun InterstitialLoader.requestAccess(activity: Activity, callback: (Boolean) -> Any?) = show(activity) { callback(true) }
