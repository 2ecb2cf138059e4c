/*
 * Sends the user to the system's app details page for this package.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's page in the system settings, where the user can grant a denied permission. */
fun Context.go2PermissionSetting() {
    // NEW_TASK lets the call work from a context that is not an activity, such as the application.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
