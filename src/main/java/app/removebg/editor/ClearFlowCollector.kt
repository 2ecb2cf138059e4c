/*
 * Hands each value of the editor's mask-update state to ClearFlowHandler, which sets that state
 * back to null after a non-null path.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class ClearFlowCollector(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke() {

        fragment.editorViewModel.maskUpdateState
            .collectLatest(ClearFlowHandler(fragment)::invoke)
    }
}
