// Stand-in for kotlinx.coroutines' coroutineScope under a minified name (app/content/ResumableAction
// runs a press in it); hands on to the real one.
package am

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object a_2 {
    @JvmStatic
    suspend fun I(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)

    /** androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass under this name (app/network2/DataHolder). */
    @JvmStatic
    fun <T> n(type: Class<T>, handler: java.lang.reflect.InvocationHandler?): T? =
        handler?.let { type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type), it)) }
}
