// Stand-in for the Google Mobile Ads SDK's rewarded ad (see com.google.android.gms.ads.MobileAds):
// a load never fills, unless a test's own call sets the next ad (fillNextLoadForTest).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        /** TEST ONLY: the ad that the next load fills with, once; unset, a load never fills. */
        @JvmStatic
        var fillNextLoadForTest: RewardedAd? = null

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            val ad = fillNextLoadForTest?.also { fillNextLoadForTest = null } ?: return MobileAds.noFill(callback)
            android.os.Handler(android.os.Looper.getMainLooper()).post { callback.onAdLoaded(ad) }
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

interface RewardItem {
    fun getAmount(): Int
    fun getType(): String
}
