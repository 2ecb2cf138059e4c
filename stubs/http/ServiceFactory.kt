// Stand-in for Retrofit's own view of itself that app/di2/DependencyFactory's ApiService branch
// reads (its validateEagerly flag and loadServiceMethod, package-private in Retrofit); hands on to
// the real Retrofit the app builds.
package http

import java.lang.reflect.Method
import retrofit2.Retrofit

class ServiceFactory(@JvmField val retrofit: Retrofit) {
    /** Whether the Retrofit was built to parse every service method up front. */
    @JvmField val validateEagerly: Boolean =
        Retrofit::class.java.getDeclaredField("validateEagerly").run { isAccessible = true; getBoolean(retrofit) }

    /** Parses [method]'s declaration through Retrofit's own method cache. */
    fun loadServiceMethod(method: Method) {
        Retrofit::class.java.getDeclaredMethod("loadServiceMethod", Method::class.java)
            .apply { isAccessible = true }
            .invoke(retrofit, method)
    }
}
