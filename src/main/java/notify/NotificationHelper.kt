/*
 * Registers a notification channel with the system notification manager, only on Android 8.0 (API
 * 26) and later; on older versions createChannel does nothing.
 */
package notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import compat.ArgumentsKt

class NotificationHelper(val context: Context) {
    fun createChannel(id: String, name: String, description: String?, importance: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.google.android.gms.ads.internal.util.a_2.p()
            val channel = NotificationChannel(id, name, importance).apply {
                // A null description leaves the channel's description as it is instead of setting
                // it.
                description?.let { this.description = it }
            }
            ArgumentsKt.configureChannel(channel)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }
}
