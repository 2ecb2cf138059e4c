/*
 * Sends a purchase token to the backend for validation, along with device, locale and build
 * details and an MD5 signature over those same fields. Any exception, including one thrown while
 * reading settings or preferences, is logged and swallowed, so the caller gets no sign that it
 * failed.
 */
package app.core

suspend fun acknowledgePurchase(repository: ixvelio.app.valvotec.repository.SubscriptionRepository, purchaseToken: String) {
    try {

        val deviceId = android.provider.Settings.Secure.getString(repository.context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        val appContext = appcontext.AppContext.getContext()
        val preferences = appContext.getSharedPreferences("snap_edit", 0)
        // A stored country code wins; without one, the default locale's country is used.
        val country = preferences.getString("COUNTRY_CODE", null) ?: java.util.Locale.getDefault().country
        // Seconds since the epoch, not milliseconds.
        val timestamp = System.currentTimeMillis() / 1000L
        val phoneName = android.os.Build.MODEL
        val osVersion = android.os.Build.VERSION.RELEASE
        val version = "4.0.3"
        // The signature covers exactly these values, joined by pipes in this order, so any value
        // changed in the call below must also change here or the two will disagree.
        val dataToSign = "${deviceId}|android|$purchaseToken|$country|$timestamp|$phoneName|$osVersion|$version"
        // MD5 of the joined fields, as 32 hex digits
        val signature = java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(dataToSign.toByteArray(Charsets.UTF_8))).toString(16).padStart(32, '0')
        // The response of the call is discarded.
        am.ViewFinder.safeApiCall {
            val apiService = repository.apiService
            apiService.validatePurchase(deviceId, "android", purchaseToken, country, timestamp, phoneName, osVersion, version, 0, signature)
        }
    } catch (exception: Exception) {
        val logService = logging.Logging
        logService.tag("LogService")
        logService.e(exception, "Unable to submit acknowledgePurchase")
        logService.error(exception)

    }
}
