/*
 * Optionally waits PressTiming.tapDelay, then wraps the given long in a ScrollOffset, saves it
 * through the controller and publishes it to the state.
 */
package app.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun delayedUpdate(animationState: State<() -> Boolean>,delay1:Long,listStateListener: ScrollController,offsetState:MutableState<ScrollOffset>) {
    // wait first when the state asks for a delay
    if (animationState.value.invoke()) {
        delay(PressTiming.tapDelay)
    }

    // One ScrollOffset instance is both saved and assigned, so controller and state hold the same
    // value.
    val myOffset = ScrollOffset(delay1)
    listStateListener.saveOffset(myOffset)
    offsetState.value = myOffset
}
