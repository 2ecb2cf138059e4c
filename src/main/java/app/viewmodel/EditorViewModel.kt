/*
 * Holds loading state and one-time error events for editor screens. The state sits in a private
 * MutableStateFlow that starts as Completed and is exposed read-only. Errors go through a
 * rendezvous channel read as a flow, so each event reaches a single collector.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.result.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.state.Completed
import ui.state.CustomErrorContent
import ui.state.ErrorContent
import ui.state.Idle
import ui.state.Loading
import ui.state.LoadingState
import ui.state.NoConnectionErrorContent
import ui.state.TimeoutErrorContent

open class EditorViewModel : ViewModel() {
    open fun load() {}

    // Internal mutable state
    private val state = MutableStateFlow<LoadingState>(Completed.instance)

    // Public StateFlow for UI to observe
    val loadState = state.asStateFlow()

    // Channel for one-time error events
    private val events = Channel<ErrorContent>(Channel.RENDEZVOUS)
    val eventFlow = events.receiveAsFlow()

    suspend fun dispatchAction(result: ErrorResult<*>) {

        // 1500 and 1600 map to timeout and no-connection content; 1400 and every other code get
        // the same CustomErrorContent.
        val errorContent = when (result.errorCode) {
            1400 -> CustomErrorContent(null, 31)
            1500 -> TimeoutErrorContent()
            1600 -> NoConnectionErrorContent()
            else -> CustomErrorContent(null, 31)
        }
        // On a rendezvous channel, send suspends until a collector takes the event.
        events.send(errorContent)
    }

    fun postError(error: ErrorContent) {
        // trySend never suspends, so the event is dropped when no receiver is waiting.
        events.trySend(error)
    }

    /**
     * Reset state to Idle
     */
    fun reset() {
        state.value = Idle.instance
    }

    /**
     * Set the state to loading
     */
    fun setLoading(cancelable: Boolean) {
        state.value = Loading(cancelable)
    }
}
