package app.startup

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.result.SuccessResult
import appcontext.AppContext
import am.ViewFinder
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.network.model.IpInfoModel

/**
 * This coroutine fetches the country information through an IP lookup and then starts
 * the install referrer connection.
 *
 * - The [invoke] method performs an asynchronous network request
 *   to retrieve country information via IP lookup. If successful, the country code is
 *   persisted to [SharedPreferences] for later use.
 * - After the IP lookup is complete, the `referrerClient` is started
 *   with a [ReferrerListener].
 */
class CountryLookupCoroutine(private val application: ValvoTecApplication) {

    suspend operator fun invoke() {
        // Perform the network request to get the country information
        val countryResult = ViewFinder.safeApiCall {
            // Any failure is wrapped by safeApiCall, so a failed lookup still falls through to the
            // referrer connection below.
            ConfigRefreshCoroutine(application).invoke()
        }

        // If the result is successful, extract and store the country code
        if (countryResult is SuccessResult<*>) {
            // This is an unchecked cast. A successful result holding a different type throws here,
            // before the referrer connection is started.
            val ipInfo = countryResult.data as IpInfoModel
            val countryCode = ipInfo.country

            val preferences: SharedPreferences =
                AppContext.context().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

            // The key and preferences file name must match the ones read in
            // DeviceRegistrationCoroutine.
            preferences.edit {
                putString("COUNTRY_CODE", countryCode)
            }
        }

        // This runs whether or not the lookup succeeded. The listener is tagged 0, unlike the 1
        // used by ReferrerStartCoroutine.
        application.referrerClient.startConnection(ReferrerListener(application, 0))
    }
}
