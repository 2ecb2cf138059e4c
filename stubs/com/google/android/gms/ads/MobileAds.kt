// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which can't run here:
// initialisation completes on the main thread with no adapters, and no ad ever fills.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    const val ERROR_DOMAIN = "com.google.android.gms.ads"

    /** Null until [initialize] completes (a test may clear it). */
    @JvmStatic
    var initializationStatus: InitializationStatus? = null

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post {
            // Completes with an empty adapter-status map and starts no mediation adapters, whereas
            // the real SDK starts its adapters and reports each one's status.
            val status = InitializationStatus(emptyMap())
            initializationStatus = status
            listener.onInitializationComplete(status)
        }
    }

    /** Every load here ends as the SDK's "no fill", on the main thread. */
    internal fun <T> noFill(callback: AdLoadCallback<T>) {
        Handler(Looper.getMainLooper()).post {
            callback.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN))
        }
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: com.google.android.gms.ads.rewarded.RewardItem)
}
