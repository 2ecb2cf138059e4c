/*
 * Writes a zoom setting into an UpdateState, reading owner when invoked. Kind 0 resets zoom to the
 * owner's minimum.
 */
package app.update.callbacks

import ef.UpdateState

internal class UpdateApplier(
    private val owner: UpdateOwner,
    private val kind: Int
) : ((UpdateState) -> Unit) {
    override fun invoke(state: UpdateState) {
        when (kind) {
            0 -> {
                state.zoom = owner.zoomLimits.minimum
                state.zoomRelative = false
                state.overZoom = false
            }
            else -> {
                state.zoom = owner.resolvedZoom()
                state.zoomRelative = false
            }
        }
    }
}
