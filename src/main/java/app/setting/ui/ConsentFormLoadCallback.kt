/*
 * A null FormError means the form closed normally, so nothing happens; the callback never reopens
 * or retries the form.
 */
package app.setting.ui

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import timber.log.Timber

/** Called when the privacy options form closes; a form that could not show is logged. */
class ConsentFormLoadCallback : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) Timber.w("Privacy options form: %s", formError.message)
    }
}
