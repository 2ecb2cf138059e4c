/*
 * Feeds every cutout result into ResultApplier; since ResultApplier writes its flag resets back to
 * resultState, those updates come through here again.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class ResultCollector(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke() {
        // Applies each cutout result to the editor
        fragment.cutoutViewModel.resultState
            .collectLatest(ResultApplier(fragment)::invoke)
    }
}
