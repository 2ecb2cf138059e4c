// Stand-in for the body that Compose foundation's press handling runs in a coroutine scope for one
// press (app/content/ResumableAction starts it): shows the press at [pressPoint] after the delay the
// state asks for (delayedUpdate), waits for the pointer to go up, then ends the press (restoreScroll).
package app.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedAction(
    @JvmField val gestures: v.u0_2,
    @JvmField val pressPoint: Long,
    @JvmField val source: w.m_2,
    @JvmField val holder: p0.r_2,
    @JvmField val delayState: g0.m2_2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = ScrollController(source)
        val state = holder as MutableState<ScrollOffset>
        val press = scope.launch { delayedUpdate(delayState as State<() -> Boolean>, pressPoint, controller, state) }
        // Compose cancels a pending delayed press and emits Cancel when this returns false; here
        // the result is ignored and the press awaited.
        gestures.tryAwaitRelease()
        press.join()
        restoreScroll(controller, state)
    }
}
