/*
 * Registers a RequestPermission launcher under the fixed key "notification_permission". The caller
 * launches it with the permission name. The result callback is empty, so a grant or denial is not
 * acted on here.
 */
package notify

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the notification permission (Android 13 on). The launcher is registered on the
 * activity's result registry directly, so the helper can be made after the activity has started.
 */
class NotificationPermissionHelper(activity: FragmentActivity) {
    val context: Context = activity
    val permissionLauncher = activity.activityResultRegistry.register(
        "notification_permission", ActivityResultContracts.RequestPermission()
    ) { }
}
