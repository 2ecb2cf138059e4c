/*
 * Decides whether ads may start and then runs the SDK setup. initAds returns early when remote
 * config disables ads. Under GDPR it asks UMP to refresh consent and waits for whether ads can be
 * requested. On a positive answer it runs initAdsSdks under a 30 second limit. canInitAds answers
 * the same question synchronously, and consentOverride can bypass the UMP check.
 */
package app.ads.init

import android.content.Context
import app.core.RemoteConfigManager
import app.lazy.NoopLogger
import com.google.android.ump.ConsentRequestParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import ixvelio.app.valvotec.screen.home.MainActivity

class AdsInitializer(
  val context: Context,
  val consent: ConsentState,
) {
  val interstitialLoader: InterstitialLoader by lazy { InterstitialLoader(context) }
  val rewardedLoader: RewardedLoader by lazy { RewardedLoader(context) }

  suspend fun initAds(activity: MainActivity) {
    if (!RemoteConfigManager.isAdsEnabled()) return

    val hasConsent =
        if (!RemoteConfigManager.isGdprEnabled()) {
          true
        } else {
          suspendCancellableCoroutine<Boolean> { cont ->
            val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            // Both the success and the failure callback resume with canRequestAds(), so a failed
            // refresh still falls back to the consent state UMP already holds.
            consent.consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { if (cont.isActive) cont.resume(consent.consentInformation.canRequestAds()) },
                { if (cont.isActive) cont.resume(consent.consentInformation.canRequestAds()) },
            )
            // When consent from an earlier session already allows ads, this resumes at once; the
            // isActive checks then make the later callbacks do nothing.
            if (consent.consentInformation.canRequestAds()) {
              cont.resume(true)
            }
          }
        }

    if (hasConsent) {
      // initAdsSdks returns Unit, so the null branch is reached only on timeout; the wait is
      // cancelled and logged rather than thrown.
      withTimeoutOrNull(30_000L) {initAdsSdks()} ?: NoopLogger.log(Throwable("Cannot init ads sdk"))
    }
  }

  fun canInitAds(): Boolean {
    if (!RemoteConfigManager.isAdsEnabled()) return false
    if (RemoteConfigManager.isGdprEnabled() && !consent.consentInformation.canRequestAds() && !consent.consentOverride) return false
    return true
  }
}
