/*
 * Keeps one rewarded ad preloaded and lets the save flow wait on it. When no ad is cached, show
 * parks a callback and starts a load, and the callback calls show again once an ad arrives. A
 * shown ad gets a RewardedAdCallback carrying onResult and the earned flag.
 */
package app.ads.init

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import ixvelio.app.valvotec.R
import kotlin.jvm.internal.Ref
import timber.log.Timber

/** Loads and shows the rewarded ad that the save flow asks for. */
class RewardedLoader(val context: Context) {
    private var ad: RewardedAd? = null
    private var loading = false

    /** Waits for the ad being loaded (the ad, or null when none filled); null when nothing waits. */
    var callback: ((RewardedAd?) -> Unit)? = null

    fun load() {
        if (loading || ad != null) return
        loading = true
        RewardedAd.load(context, context.getString(R.string.ad_unit_rewarded), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                loading = false
                this@RewardedLoader.ad = ad
                callback?.invoke(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                Timber.d("Rewarded ad not filled: %s", error.message)
                // On failure the waiting callback is cleared before it runs, so it fires only
                // once, with null.
                callback?.also { callback = null }?.invoke(null)
            }
        })
    }

    /**
     * Shows the ad, loading it first when none is ready; [onResult] gets whether the user may go on:
     * the reward earned, or true when no ad is due or none fills.
     */
    fun show(activity: Activity, onResult: (Boolean) -> Unit) {
        if (!isAdDue(context, "rewarded")) return onResult(true)
        val ready = ad ?: run {
            // With nothing ready, the parked callback lets the user go on when no ad fills, or
            // calls show again with the ad that loaded.
            callback = { loaded -> if (loaded == null) onResult(true) else show(activity, onResult) }
            // Returns here; the result arrives later through the load's callback.
            return load()
        }
        // The cache is cleared before showing, so the same ad is not shown twice.
        ad = null
        // A mutable box that the reward listener sets and that is passed to the content callback
        // read when the ad closes.
        val earned = Ref.BooleanRef()
        ready.fullScreenContentCallback = RewardedAdCallback(ready, onResult, earned, this)
        // The reward listener only sets the earned flag; onResult is called from the content
        // callback, not from here.
        ready.show(activity) { earned.element = true }
    }

    /** The ad is on screen: the next one loads meanwhile. */
    fun onShown() = load()
}
