/*
 * Collects the Android ID, install source, OS version and device model, then calls the service
 * locator's registerDevice with them plus the given country and campaign, returning the response
 * untyped for the caller to check.
 */
package app.startup

import android.os.Build
import android.provider.Settings
import ixvelio.app.valvotec.ValvoTecApplication

class RemoteConfigRequestCoroutine(
    private val application: ValvoTecApplication,
    private val country: String,
    private val campaign: String
) {
    suspend operator fun invoke(): Any? {
        val androidId = Settings.Secure.getString(application.contentResolver, "android_id")

        // Fixed values sent with every registration, whatever the device.
        val uid = ""
        val organizationId = "YOUR_ORGANIZATION_ID"
        val productKey = "ads"
        val campaignValue = campaign

        // Check for Google Play Store installation
        val installer = application.packageManager.getInstallerPackageName(application.applicationContext.packageName)
        // A null installer or any installer other than the Play Store package gives false.
        val isInstalledGooglePlay = installer != null && installer == "com.android.vending"

        // Fetch app info
        val appVersion = "4.0.3"
        val androidVersion = Build.VERSION.RELEASE // Android OS version
        val deviceModel = Build.MODEL // Device model

        // Make the actual API call here
        val sErvices = application.serviceLocator.value
        return sErvices.registerDevice(
            id = androidId,
            uid = uid,
            organizationId = organizationId,
            productKey = productKey,
            osVersion = androidVersion,
            appVersion = appVersion,
            deviceModel = deviceModel,
            country = country,
            campaign = campaignValue,
            isInstalledGooglePlay = isInstalledGooglePlay
        )
    }
}
