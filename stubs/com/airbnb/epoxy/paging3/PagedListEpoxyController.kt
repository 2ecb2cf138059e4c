// Stand-in for epoxy-paging3's PagedListEpoxyController (com.airbnb.android:epoxy-paging3 is not
// served here): an EpoxyController over a submitted Paging PagedList; each item (null while its
// page is not loaded) becomes a model through buildItemModel.
package com.airbnb.epoxy.paging3

import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

abstract class PagedListEpoxyController<T : Any> : EpoxyController() {
    private var pagedList: PagedList<T>? = null

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    fun submitList(newList: PagedList<T>?) {
        pagedList = newList
        requestModelBuild()
    }

    /**
     * Calls no loadAround, so unlike epoxy's controller, binding rows loads no further pages.
     */
    override fun buildModels() {
        val list = pagedList ?: return
        add((0 until list.size).map { buildItemModel(it, list[it]) })
    }
}
