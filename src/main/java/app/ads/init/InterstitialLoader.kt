/*
 * Keeps at most one interstitial ad preloaded and hands it out once per show. load starts a
 * request only when no ad is cached and none is in flight. show takes the cached ad and calls back
 * only after the ad is dismissed or fails. The next load starts as soon as an ad appears on
 * screen.
 */
package app.ads.init

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ixvelio.app.valvotec.R
import timber.log.Timber

/** Loads the interstitial ad ahead of time and shows it where the editor's save asks for one. */
class InterstitialLoader(val context: Context) {
    private var ad: InterstitialAd? = null
    /**
     * Set while a request is in flight, so overlapping load calls start nothing.
     */
    private var loading = false

    fun load() {
        if (loading || ad != null) return
        loading = true
        InterstitialAd.load(context, context.getString(R.string.ad_unit_interstitial), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                this@InterstitialLoader.ad = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                // A failed load leaves ad null. The next show then skips the ad, continues at once
                // and tries to load again.
                Timber.d("Interstitial ad not filled: %s", error.message)
            }
        })
    }

    /**
     * Shows the loaded ad and calls [onDone] once it is dismissed or fails to show; with no ad due
     * or none loaded it calls [onDone] at once (and loads one for next time).
     */
    fun show(activity: Activity, onDone: () -> Unit) {
        // When the ad is not due (ads are off or a free period runs), the flow continues at once
        // and the cached ad is left in place.
        if (!isAdDue(context, "interstitial")) return onDone()
        val ready = ad ?: return onDone().also { load() }
        // The cache is cleared before showing, so each ad shows once; a second show call in the
        // meantime finds no ad.
        ad = null
        ready.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Detaching the callback drops its hold on onDone once the ad has finished.
                ready.fullScreenContentCallback = null
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                ready.fullScreenContentCallback = null
                onDone()
            }

            // Starting the next load while this ad is on screen lets the following show find an ad
            // ready.
            override fun onAdShowedFullScreenContent() = load()
        }
        ready.show(activity)
    }
}
