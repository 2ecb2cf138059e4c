/*
 * Pushes one GDPR consent decision to each mediated ad network and then starts Google Mobile Ads,
 * suspending the caller until the SDK's initialization callback fires. The consent pushes happen
 * only when remote config enables GDPR handling. The decision comes from the stored IAB TCF
 * gdprApplies flag together with ConsentState.hasAdConsent. Any throwable raised while pushing
 * consent is logged and swallowed, so initialization still goes ahead.
 */
package app.ads.init

import android.content.Context
import android.preference.PreferenceManager
import com.adcolony.sdk.AdColonyAppOptions
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONException
import org.json.JSONObject
import app.core.RemoteConfigManager
import app.lazy.NoopLogger

internal suspend fun AdsInitializer.initAdsSdks() = suspendCancellableCoroutine<Unit> { cont ->
  val appContext: Context = context
  val consentInformation: ConsentState = consent
  try {
    if (RemoteConfigManager.isGdprEnabled()) {

      val applies =
          PreferenceManager.getDefaultSharedPreferences(consentInformation.context)
              .getInt("IABTCF_gdprApplies", 0) == 1
      // When gdprApplies is missing or not 1, consent counts as granted; otherwise it follows
      // hasAdConsent, so applies=true with no purpose 1 bit gives false.
      val gdprStatus = if (!applies) true else consentInformation.hasAdConsent()

      MBridgeSDKFactory.getMBridgeSDK()
          .setConsentStatus(appContext, if (gdprStatus) 1 else 0)

      val adColonyConfig: AdColonyAppOptions = AdColonyMediationAdapter.getAppOptions()
      adColonyConfig.setPrivacyFrameworkRequired("GDPR", applies)
      adColonyConfig.setPrivacyConsentString("GDPR", if (gdprStatus) "1" else "0")

      val prefs = PreferenceManager.getDefaultSharedPreferences(consentInformation.context)
      // A missing CMP SDK version is passed on as an empty string rather than null.
      VunglePrivacySettings.setGDPRStatus(gdprStatus, prefs.getString("IABTCF_CmpSdkVersion", "") ?: "")

      try {
        val obj = JSONObject()
        obj.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, applies)
        obj.put("gdpr", if (gdprStatus) "1" else "0")
        InMobiConsent.updateGDPRConsent(obj)
      } catch (exception: JSONException) {
        exception.printStackTrace()
      }

      val metaData = MetaData(appContext)
      metaData["gdpr.consent"] = gdprStatus
      metaData.commit()
    }
  } catch (e: Throwable) {
    NoopLogger.log(e)
  }
  // This sits outside the try so ads start even if a consent push failed; resumption waits for the
  // SDK's completion callback, and initAds bounds that wait.
  MobileAds.initialize(appContext) { cont.resume(Unit) }
}
