// Stand-in for the Compose foundation coroutine body, under its minified name, that app/content/
// DragDeltaLambda launches: animates the lazy layout [state] by [delta].
package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Ignores completion; compiled suspend lambdas keep it as continuation.
 */
class i0_2(@JvmField val state: f0_2, @JvmField val delta: Float, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollBy(delta)
    }
}
