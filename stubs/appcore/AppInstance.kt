// Stand-in for Firebase's default app (FirebaseApp), which needs Google services configuration
// that this build doesn't have: the app that fb.Bootstrap.init set up, with its context.
package appcore

import android.content.Context
import fb.Bootstrap

class AppInstance private constructor(@JvmField val context: Context) {
    /** Firebase checks here that the app was not deleted; this one never is. */
    fun ensureInitialized() {}

    companion object {
        /**
         * A new instance comes back on each call, while FirebaseApp.getInstance returns the same
         * default app.
         */
        @JvmStatic
        fun get(): AppInstance = AppInstance(
            checkNotNull(Bootstrap.context) { "Default FirebaseApp is not initialized in this process" }
        )
    }
}
