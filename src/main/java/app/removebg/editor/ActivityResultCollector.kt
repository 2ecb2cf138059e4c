/*
 * Finishes the host activity with a result once the editor's save-in-progress state emits a
 * non-null value.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class ActivityResultCollector(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke() {

        // collectLatest cancels an unfinished FinishWithResult call when a newer value arrives.
        fragment.editorViewModel.saveInProgressState
            .asStateFlow()
            .collectLatest(FinishWithResult(fragment)::invoke)
    }
}
