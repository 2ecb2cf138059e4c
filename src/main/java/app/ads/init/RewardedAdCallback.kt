/*
 * Reacts to a rewarded ad's full-screen events. Dismissal reports the value held in resultRef,
 * while a failure to show reports true. Both paths detach the callback from the ad. When the ad
 * shows, the loader's callback is cleared before loader.onShown() runs.
 */
package app.ads.init

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

class RewardedAdCallback(
  private val rewardedAd: RewardedAd,
  private val onResult: (Boolean) -> Unit,
  private val resultRef: Ref.BooleanRef,
  private val loader: RewardedLoader
) : FullScreenContentCallback() {

  override fun onAdDismissedFullScreenContent() {
    rewardedAd.fullScreenContentCallback = null
    // Reports whatever resultRef holds at dismissal time, which may differ from its value when the
    // ad was shown.
    onResult.invoke(resultRef.element)
  }

  override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    rewardedAd.fullScreenContentCallback = null
    // A failure to show reports true regardless of resultRef.
    onResult.invoke(true)
  }

  override fun onAdShowedFullScreenContent() {
    loader.callback = null
    loader.onShown()
  }
}
