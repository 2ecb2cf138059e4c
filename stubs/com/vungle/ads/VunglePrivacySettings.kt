// Stand-in for the Vungle SDK's privacy settings (mediation partner of Google Mobile Ads), which
// isn't served here: keeps the GDPR status it is given; no ad fills.
package com.vungle.ads

object VunglePrivacySettings {
    @JvmStatic
    var gdprStatus: Boolean? = null
        private set

    @JvmStatic
    var gdprMessageVersion: String? = null
        private set

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String) {
        gdprStatus = optIn
        gdprMessageVersion = consentMessageVersion
    }
}
