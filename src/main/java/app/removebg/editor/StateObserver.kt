/*
 * Watches the editor's progress value and lets StatusHandler show a message block while it is
 * non-null or hide the block once it turns null.
 */
package app.removebg.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal class StateObserver(private val fragment: RemoveBackgroundMainEditorFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.editorViewModel.selectionState.collectLatest(StatusHandler(scope, fragment)::invoke)
    }
}
