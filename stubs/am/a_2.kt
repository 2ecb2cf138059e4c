// Stand-in for kotlinx.coroutines' coroutineScope under a minified name (app/content/ResumableAction
// runs a press in it); hands on to the real one.
package am

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object a_2 {
    @JvmStatic
    suspend fun I(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)
}
