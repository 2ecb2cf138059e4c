/*
 * Suspending block that waits 100 ms and then smooth-scrolls the rcv_layer list of an
 * EditorMenuMainView to the given position.
 */
package editor.menu.listeners

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView
import uh.CoroutineLambda

internal class ScrollToPositionCoroutine(
    private val view: EditorMenuMainView,
    private val position: Int,
    completion: Continuation<Unit>?
) :
    CoroutineLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override suspend fun invokeSuspend(result: Any): Any {
        delay(100)
        (view.findViewById<android.view.View>(ixvelio.app.valvotec.R.id.rcv_layer) as EditorMainMenuEpoxyRecyclerView).smoothScrollToPosition(position)

        return Unit
    }

    /**
     * Builds a fresh instance with the same view and position bound to the given completion, so
     * each start runs with its own state.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return ScrollToPositionCoroutine(view, position, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Creates a new instance for the caller's continuation and runs its body at once.
        return (create(p1, p2) as ScrollToPositionCoroutine).invokeSuspend(Unit)
    }

}
