// Stand-in for Google Mobile Ads' InMobi mediation consent holder: keeps the GDPR consent object.
package com.google.ads.mediation.inmobi

import org.json.JSONObject

object InMobiConsent {
    private var consentObj: JSONObject? = null

    @JvmStatic
    fun updateGDPRConsent(consent: JSONObject) { consentObj = consent }

    @JvmStatic
    fun getConsentObj(): JSONObject? = consentObj
}
