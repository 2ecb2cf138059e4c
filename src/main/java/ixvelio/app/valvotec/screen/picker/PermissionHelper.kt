/*
 * Checks and requests gallery access. On Android 13 and later only READ_MEDIA_IMAGES is needed,
 * while earlier versions need both external-storage permissions, and every listed permission must
 * be granted. A request reports true at once if access already exists; otherwise it asks through
 * Dexter and passes the result callback to PermissionsResultListener.
 */
package ixvelio.app.valvotec.screen.picker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.Dexter

class PermissionHelper(@JvmField val activity: FragmentActivity) {

    fun hasPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES).all { permission ->
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ).all { permission ->
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    fun requestPermissions(onResult: (Boolean) -> Any?) {
        if (hasPermissions()) {
            // When access is already granted, the callback runs synchronously and no dialog is
            // shown.
            onResult(true)
            return
        }
        // This list must match the one in hasPermissions, or the check and the request will
        // disagree.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        Dexter.withContext(activity)
                .withPermissions(permissions)
                .withListener(PermissionsResultListener(onResult, this))
                .check()
    }
}
