// Stand-in for an NTP clock library (no time server can be reached here). Its source of time is
// this machine's clock: a sync records the offset to it, and the current time is read from it.
package ye

import xe.c_2

class a_2 {
    @JvmField
    val a = Clock()

    class Clock {
        @Volatile
        private var offset: Long? = null

        /** The synced time, or null before the first sync. */
        fun a(): c_2? = offset?.let { c_2(System.currentTimeMillis() + it) }

        /** Syncs now. */
        fun c() {
            offset = 0L
        }

        /** Starts a sync in the background. */
        fun start() {
            Thread(::c, "clock-sync").apply { isDaemon = true }.start()
        }
    }
}
