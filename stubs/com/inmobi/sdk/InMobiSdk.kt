// Stand-in for the InMobi SDK's entry point (mediation partner of Google Mobile Ads): the consent
// key, and an initialisation report that does nothing (no ad fills).
package com.inmobi.sdk

object InMobiSdk {
    const val IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available"

    @JvmStatic
    fun c(listener: SdkInitializationListener, error: String?) {}
}
