package app.editor.layer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import editormenu.EditorMenuItem

/**
 * Records [index] together with the layerId of [insertItem] in [activeIndices], re-sorts the list if needed,
 * then adds the item to the layer panel right after the layer of the closest lower index.
 */
fun CoroutineScope.insertLayerAtIndexJob(
    index: Int,
    activeIndices: MutableList<Pair<Int, Int>>,
    activity: LayerEditorActivity,
    insertItem: EditorMenuItem?,
) = launch(Dispatchers.Main) {
    if (insertItem == null) return@launch

    // Compute insertion position in the item list
    val insertItemIndex = if (index == 0) 0 else run {
        // No lower index recorded yet means insert at the top, position 0; same when the anchor
        // layer is no longer in the panel.
        val anchorLayerId = activeIndices.lastOrNull { it.first < index }?.second ?: return@run 0
        val anchorItemIndex = activity.getLayerItems().indexOfFirst { it.layerId == anchorLayerId }
        if (anchorItemIndex < 0) 0 else anchorItemIndex + 1
    }

    // Recorded after the position is computed, so the new item never anchors itself; sorting keeps
    // the lastOrNull lookup by ascending index valid.
    activeIndices.add(Pair(index, insertItem.layerId))
    if (activeIndices.size > 1) {
        activeIndices.sortWith(compareBy { it.first })
    }

    activity.addLayer(insertItem, false, false, insertItemIndex, false)
}
