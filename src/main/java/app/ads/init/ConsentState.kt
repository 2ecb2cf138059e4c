/*
 * Wraps the UMP ConsentInformation for the app and adds a manual consentOverride flag. It also
 * evaluates the raw IAB TCF strings that a CMP stores in default shared preferences to decide
 * whether vendor 755 may serve ads.
 */
package app.ads.init

import android.content.Context
import android.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentState(val context: Context) {

  /**
   * canInitAds is the only shown reader; setting this lets ads proceed under GDPR even when UMP
   * says ads cannot be requested.
   */
  var consentOverride: Boolean = false

  val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

  // Reads the stored IAB TCF strings and checks purpose 1 plus the flexible purposes for vendor 755.
  fun hasAdConsent(): Boolean {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    // Missing keys read as empty strings, and isBitSet reports every position of an empty string
    // as unset, so absent TCF data means no consent.
    val purposeConsent = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
    val vendorConsent = prefs.getString("IABTCF_VendorConsents", "") ?: ""
    val vendorInterest = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
    val purposeInterest = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""


    val googleVendorId = 755
    val googleAllowedConsent = isBitSet(googleVendorId, vendorConsent)
    val googleAllowedInterest = isBitSet(googleVendorId, vendorInterest)

    val requiredPurposesConsent = listOf(1).all { isBitSet(it, purposeConsent) }
    // Purpose 1 consent and vendor consent are both mandatory, and without either the flexible
    // purposes are never checked.
    if (!requiredPurposesConsent || !googleAllowedConsent) return false

    val flexiblePurposes = listOf(2, 7, 9, 10)
    // googleAllowedConsent is already true here. A purpose therefore passes if its consent bit is
    // set, or if both its interest bit and the vendor interest bit are set; purposes 2, 7, 9 and
    // 10 with interest bits only plus vendor interest give true.
    val optionalPurposesOk = flexiblePurposes.all {
      (isBitSet(it, purposeInterest) && googleAllowedInterest) ||
              (isBitSet(it, purposeConsent) && googleAllowedConsent)
    }

    if (!optionalPurposesOk) return false

    return true
  }

  companion object {
    // Positions in the TCF bit strings are 1-based.
    fun isBitSet(i: Int, str: String): Boolean = if (str.length >= i) str[i - 1] == '1' else false
  }
}
