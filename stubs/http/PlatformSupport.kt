// Stand-in for Retrofit's Platform (package-private) as app/di2/DependencyFactory reads it: on
// Android, Java 8 types (and default methods) come with API level 24.
package http

import android.os.Build

class PlatformSupport private constructor(@JvmField val hasJava8Types: Boolean) {
    companion object {
        @JvmStatic
        val current: PlatformSupport
            get() = PlatformSupport(Build.VERSION.SDK_INT >= 24)
    }
}
