/*
 * Consumes a non-null mask-update path by setting the state back to null; a null value is ignored,
 * so the null written here ends the cycle.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class ClearFlowHandler(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke(path: String?) {
        path?.let {
            fragment.editorViewModel.maskUpdateState.update { null }
        }
    }
}
