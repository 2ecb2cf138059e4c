/*
 * Sends a device registration through RemoteConfigRequestCoroutine inside safeApiCall. It uses the
 * country code that CountryLookupCoroutine stores in the snap_edit preferences or, if none is
 * stored, the default locale's country. Only a successful result sets REGISTERED_DEVICE_TOKEN to
 * true, and a failure leaves the flag untouched.
 */
package app.startup

import android.content.Context
import androidx.core.content.edit
import app.result.SuccessResult
import appcontext.AppContext
import am.ViewFinder
import ixvelio.app.valvotec.ValvoTecApplication
import java.util.Locale

class DeviceRegistrationCoroutine(
    private val application: ValvoTecApplication,
    private val campaign: String,
) {
    // Registers the device and remembers a successful registration
    suspend operator fun invoke() {
        val shared = AppContext.context().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // For example, with nothing stored and a default locale of en_US, "US" is sent.
        val countryCode = shared.getString("COUNTRY_CODE", null) ?: Locale.getDefault().country

        // Send the device registration request
        val result = ViewFinder.safeApiCall {
            RemoteConfigRequestCoroutine(application, countryCode, campaign).invoke()
        }

        if (result is SuccessResult<*>) {
            // Remember that the device token was registered
            val shared = AppContext.context().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            shared.edit { putBoolean("REGISTERED_DEVICE_TOKEN", true) }
        }
    }
}
