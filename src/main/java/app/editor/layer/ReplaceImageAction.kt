/*
 * Returns a copy of the image item with its URI replaced by the one the view model resolves, or
 * null when resolution yields null.
 */
package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

class ReplaceImageAction(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem,
) {
    suspend fun run(): EditorMenuImageItem? {
        return activity.viewModel().resolveUri(item.uri)?.let { item.copy(uri = it) }
    }
}
