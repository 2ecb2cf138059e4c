/*
 * Launches one coroutine that asks the activity for a layer item for each concept and starts a
 * placement job for every item that is not null.
 */
package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

fun CoroutineScope.conceptLayerLoopJob(
    concepts: List<Concept>,
    activity: LayerEditorActivity,
    activeIndices: MutableList<Pair<Int, Int>>,
) = launch {
    concepts.forEachIndexed { index, layer ->
        val menuItem = activity.createLayerItem(layer)
        if (menuItem != null) {
            // The index is the concept's position in the list, so skipped concepts leave gaps in
            // the indices.
            placeConceptLayerJob(index, activeIndices, activity, menuItem)
        }
    }
}
