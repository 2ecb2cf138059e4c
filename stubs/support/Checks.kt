// Stand-in for two checks app/factory/LazyFactory calls: kotlin-reflect's error-type test and
// kotlinx-coroutines' ensureActive (handed on to it).
package support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import types.KotlinType

object Checks {
    fun isError(type: KotlinType): Boolean = type.isError

    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
