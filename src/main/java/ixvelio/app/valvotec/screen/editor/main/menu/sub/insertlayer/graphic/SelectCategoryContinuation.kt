/*
 * Written as a suspend function value so it can be handed straight to launch. It touches
 * controllers and views, so it belongs on the main thread.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import hn.Identifiable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by [GraphicPreviewScrollListener]: selects, in the category strip, the category of the
 * grid's item at [position] and brings it into view.
 */
class SelectCategoryContinuation(
    private val position: Int,
    private val fragment: GraphicPickerBaseFragment<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns quietly when the position is past the end of the items or the item has no
        // category.
        val category = fragment.getItemController().items.getOrNull(position)?.category ?: return
        // The cast is unchecked, but the id match only needs Identifiable.
        val categories = fragment.getCategoryController() as BaseListEpoxyController<Identifiable>
        val index = categories.items.indexOfFirst { it.id == category }
        if (index < 0) return
        categories.selectedItem = categories.items[index]
        fragment.getCategoryRecyclerView().scrollToPosition(index)
    }
}
