/*
 * Fetches IP info through the API and stores its non-empty country value under COUNTRY_CODE in the
 * private snap_edit preferences. A non-empty stored code makes save return before any network
 * call, so the lookup succeeds at most once.
 */
package app.valvotec.premium

import android.content.Context
import android.content.SharedPreferences
import app.network.ApiService
import app.result.SuccessResult
import am.ViewFinder.safeApiCall
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.network.model.IpInfoModel

class CountryCodeSaver(private val repository: ApiService) {
    suspend fun save() {
        val context = ValvoTecApplication.instance
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        val storedCountryCode = sharedPreferences.getString("COUNTRY_CODE", null)

        if (!storedCountryCode.isNullOrEmpty()) return

        val result = safeApiCall { repository.getIpInfo() }

        // A result that is not a SuccessResult casts to null, so nothing is written and a later
        // save call tries again.
        val countryFromResult = (result as? SuccessResult<*>)?.data as IpInfoModel?
        val country = countryFromResult?.country?.takeIf { it.isNotEmpty() }

        if (country != null) {
            val context2 = ValvoTecApplication.instance
            val sharedPreferences2: SharedPreferences = context2.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            sharedPreferences2.edit().putString("COUNTRY_CODE", country).apply()
        }
    }
}
