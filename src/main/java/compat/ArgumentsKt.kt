/*
 * Puts every channel passed in into a shared state: the channel shows a launcher badge.
 */
package compat

import android.app.NotificationChannel

/**
 * Channel settings shared by the app's notification channels, applied before registration.
 */
object ArgumentsKt {
    fun configureChannel(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}
