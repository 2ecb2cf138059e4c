// Stand-in for Firebase's app initialisation (FirebaseApp.initializeApp), which needs Google
// services configuration that this build doesn't have. It only records the application context.
package fb

import android.content.Context

object Bootstrap {
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
