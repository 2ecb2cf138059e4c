// Stand-in for FirebaseApp's default instance and its component lookup (getInstance, get), under
// minified names, for the copied app/crash/CrashlyticsTree; its one component is Crashlytics (pb.e_2).
package fb

import f5.h_2
import pb.e_2
import tb.l_2
import tb.o_2

class g_2 private constructor() {
    private val crashlytics by lazy { e_2(o_2(System.currentTimeMillis(), l_2(h_2()))) }

    fun <T> b(type: Class<T>): T? = if (type == e_2::class.java) type.cast(crashlytics) else null

    companion object {
        private val INSTANCE by lazy { g_2() }

        /**
         * Always gives an instance, where FirebaseApp.getInstance throws IllegalStateException if
         * the default app was never initialised.
         */
        @JvmStatic
        fun c(): g_2 = INSTANCE
    }
}
