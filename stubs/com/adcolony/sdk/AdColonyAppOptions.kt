// Stand-in for the AdColony SDK's app options (mediation partner of Google Mobile Ads), which isn't
// served here: it keeps the privacy settings it is given; no ad fills.
package com.adcolony.sdk

class AdColonyAppOptions {
    private val frameworkRequired = HashMap<String, Boolean>()
    private val consentStrings = HashMap<String, String>()

    fun setPrivacyFrameworkRequired(framework: String, required: Boolean) = apply { frameworkRequired[framework] = required }
    fun getPrivacyFrameworkRequired(framework: String): Boolean = frameworkRequired[framework] ?: false
    fun setPrivacyConsentString(framework: String, consent: String) = apply { consentStrings[framework] = consent }
    fun getPrivacyConsentString(framework: String): String? = consentStrings[framework]
}
