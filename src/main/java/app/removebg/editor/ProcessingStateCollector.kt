/*
 * Passes each editor state to the dispatch method of one EditorStateHandler, built once with the
 * fragment and the value 2.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class ProcessingStateCollector(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke() {
        // Editor state
        fragment.editorViewModel.editorState
            .collectLatest(EditorStateHandler(fragment, 2)::dispatch)
    }
}
