// Stand-in for the press steps that app/content/ApplyOffsetCoroutine and RestoreScrollCoroutine hand
// on to: applyOffset emits the press the state holds, restoreScroll ends it (emits its release).
package app.content

import androidx.compose.runtime.MutableState

object ProjectRepository2 {
    suspend fun applyOffset(controller: ScrollController, state: MutableState<ScrollOffset>) {
        controller.saveOffset(state.value)
    }

    suspend fun restoreScroll(controller: ScrollController, state: MutableState<ScrollOffset>) {
        controller.saveOffset(OffsetSnapshot(state.value))
    }
}
