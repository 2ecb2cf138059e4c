// Stand-in for Compose foundation's tap indication delay: how long a press waits before it shows,
// the platform's tap timeout.
package app.content

import android.view.ViewConfiguration

object PressTiming {
    @JvmField
    val tapDelay: Long = ViewConfiguration.getTapTimeout().toLong()
}
