/*
 * Prepares one concept's menu item on the IO dispatcher, running ReplaceImageAction for image
 * items. It then hands the result to insertLayerAtIndexJob, which adds it on the main thread.
 */
package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import editormenu.EditorMenuItem

fun CoroutineScope.placeConceptLayerJob(
    index: Int,
    activeIndices: MutableList<Pair<Int, Int>>,
    activity: LayerEditorActivity,
    menuItem: EditorMenuItem
) = launch(Dispatchers.IO) {
    // Other item types are inserted as given, and if the action yields null, the insert job adds
    // nothing.
    val editorMenuItem = if (menuItem is EditorMenuImageItem) withContext(Dispatchers.IO) {
        ReplaceImageAction(activity, menuItem).run()
    } else {
        menuItem
    }
    insertLayerAtIndexJob(index, activeIndices, activity, editorMenuItem)
}
