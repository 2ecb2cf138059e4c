// Stand-in for Google's User Messaging Platform (consent SDK, com.google.android.ump), which isn't
// served here: no consent server, and the privacy options form is a plain dialog. An update finishes at once from what a consent
// form stored earlier (the IAB TCF keys in the default preferences): consent is required where
// IABTCF_gdprApplies is 1, and ads may be requested where it isn't or a TC string is stored.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = StoredConsentInformation(context.applicationContext)

    /**
     * The privacy options form: with no consent server, a plain dialog that says so; closing it
     * dismisses the form. Where privacy options aren't required there is no form (an error).
     */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        // This stub's status is only ever REQUIRED or NOT_REQUIRED, never UNKNOWN, which the real
        // SDK reports until an update has finished.
        if (getConsentInformation(activity).privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            listener.onConsentFormDismissed(FormError(3, "Privacy options are not required."))
            return
        }
        android.app.AlertDialog.Builder(activity)
            .setTitle("Privacy options")
            .setMessage("No consent server here: the stored choices stay as they are.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { listener.onConsentFormDismissed(null) }
            .show()
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    )

    fun canRequestAds(): Boolean

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor(val tagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }
        fun build() = ConsentRequestParameters(underAge)
    }
}

private class StoredConsentInformation(private val context: Context) : ConsentInformation {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    override fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
    ) {
        // Unlike the real SDK, which asks Google's consent server and can fail, this ignores
        // params (the under-age tag included), never calls onFailure, and every update succeeds on
        // the main thread.
        Handler(Looper.getMainLooper()).post { onSuccess.onConsentInfoUpdateSuccess() }
    }

    /** Required where GDPR applies (IABTCF_gdprApplies is 1). */
    override val privacyOptionsRequirementStatus: ConsentInformation.PrivacyOptionsRequirementStatus
        get() = if (prefs.getInt("IABTCF_gdprApplies", 0) == 1) ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        else ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

    /**
     * Read afresh from the stored TCF keys on each call, whereas the real SDK answers from the
     * consent status its last update obtained.
     */
    override fun canRequestAds(): Boolean =
        prefs.getInt("IABTCF_gdprApplies", 0) != 1 || !prefs.getString("IABTCF_TCString", null).isNullOrEmpty()
}
