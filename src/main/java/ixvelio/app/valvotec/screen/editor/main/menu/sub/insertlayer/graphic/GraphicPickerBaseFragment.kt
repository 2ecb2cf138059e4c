/*
 * Subclasses supply the view model, both controllers, both recycler views and the item handler.
 * onViewCreated wires them in a fixed order (controllers, a four-column grid, the scroll listener,
 * both callbacks), then calls observeState and only then load, so the first state finds everything
 * connected. Subclass collectors push items into the grid through onStateChanged.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.viewmodel.EditorViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import hn.CategoryItem
import hn.Identifiable
import kotlinx.coroutines.Job

/**
 * A page of a category strip over a grid of items: the grid shows the view model's items, a
 * category tap scrolls the grid to that category's first item, a scroll of the grid selects the
 * category of the item at its edge, an item tap goes to [onItemSelected].
 */
abstract class GraphicPickerBaseFragment<C : Identifiable, I : CategoryItem> : Fragment() {
    /** Off while a category tap scrolls the grid, back on when the scroll stops. */
    @JvmField
    var autoScroll = true

    @JvmField
    var pendingJob: Job? = null

    abstract fun getViewModel(): EditorViewModel
    abstract fun getCategoryController(): BaseListEpoxyController<C>
    abstract fun getItemController(): BaseListEpoxyController<I>
    abstract fun getCategoryRecyclerView(): EpoxyRecyclerView
    abstract fun getItemRecyclerView(): EpoxyRecyclerView
    abstract fun onItemSelected(item: I)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCategoryRecyclerView().setController(getCategoryController())
        getItemRecyclerView().layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        getItemRecyclerView().setController(getItemController())
        getItemRecyclerView().addOnScrollListener(GraphicPreviewScrollListener(this))
        // Positions are ignored: a category tap scrolls the grid, and an item tap goes to the
        // subclass.
        getCategoryController().callback = { category, _ -> scrollToCategory(category) }
        getItemController().callback = { item, _ -> onItemSelected(item) }
        observeState()
        getViewModel().load()
    }

    /** Collects the view model's state; subclasses add their own collectors. */
    open fun observeState() {}

    fun onStateChanged(items: List<I>) {
        getItemController().items = items
    }

    private fun scrollToCategory(category: C) {
        // Finds the section start by category id. For example, items with categories [1, 1, 2] and
        // category 2 give index 2.
        val index = getItemController().items.indexOfFirst { it.category == category.id }
        // A category with no items leaves the grid and autoScroll untouched.
        if (index >= 0) {
            // Turned off before the scroll this tap causes. Offset 0 then puts the first item at
            // the grid's top edge.
            autoScroll = false
            (getItemRecyclerView().layoutManager as GridLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }

    companion object {
        const val SPAN_COUNT = 4
    }
}
