// Stand-in for Firebase Analytics: keeps the user properties the app sets, in memory; nothing is
// sent anywhere.
package lb

class Analytics private constructor() {
    val userProperties: MutableMap<String, Any?> = LinkedHashMap()
    val client: Client = Client()

    inner class Client {
        /** Origin, name, value and a flag, in the order the app passes them. */
        fun setUserProperty(origin: String?, name: String, value: Any?, flag: Boolean) {
            // The origin and flag are ignored and the value only sits in this map, whereas
            // Firebase Analytics records it for later uploads.
            synchronized(userProperties) { userProperties[name] = value }
        }

        /** Logs the event [name] with [params] (kept by the FirebaseAnalytics stand-in). */
        fun zzy(name: String, params: android.os.Bundle?) =
            com.google.firebase.analytics.FirebaseAnalytics.shared.logEvent(name, params)
    }

    fun setUserProperty(name: String, value: String?) = client.setUserProperty(null, name, value, false)

    companion object {
        private val INSTANCE = Analytics()

        @JvmStatic
        fun instance(): Analytics = INSTANCE
    }
}
