/*
 * Writes a scroll setting into an UpdateState. Every branch sets scroll to the given state and
 * clears scaledScroll, so only the two flags differ between kinds. Kind 0 clears both flags. Kind
 * 2 sets only overScroll. Kind 1 and every other value set both.
 */
package app.update.callbacks

import ef.UpdateState

internal class StateUpdateApplier(
    private val state: ScrollState,
    private val kind: Int
) : ((UpdateState) -> Unit) {
    override fun invoke(updateState: UpdateState) {
        // Each branch writes all four fields, so no earlier scroll setting carries over into
        // updateState.
        when (kind) {
            0 -> {
                updateState.scroll = state
                updateState.scaledScroll = null
                updateState.scrollRelative = false
                updateState.overScroll = false
            }
            1 -> {
                updateState.scroll = state
                updateState.scaledScroll = null
                updateState.scrollRelative = true
                updateState.overScroll = true
            }
            2 -> {
                updateState.scroll = state
                updateState.scaledScroll = null
                updateState.scrollRelative = false
                updateState.overScroll = true
            }
            else -> {
                updateState.scroll = state
                updateState.scaledScroll = null
                updateState.scrollRelative = true
                updateState.overScroll = true
            }
        }
    }
}
