/*
 * Routes every stock fragment event through one when on kind, casting the argument to the type
 * that branch expects, so a mismatched argument throws ClassCastException. Collection taps and
 * search text set the title and photo visibility, then ask the fragment's viewModel for photos
 * unless its keyword already matches; blank text returns to collections. List results fill the
 * fragment's controllers, stock tab selection loads collections, and photo taps post the photo as
 * an insert event.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import android.text.Editable

import app.analytics.Analytics

import ixvelio.app.valvotec.data.editor.stock.StockCollectionItem
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem

// Callbacks of the stock fragment; kind selects which one this instance handles.
class StockEventHandler(val owner: StockFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val item = o as StockCollectionItem
                owner.stockViewModel.stockTitle.value = item.title.orEmpty()
                owner.refreshPhotoVisibility()

                // The keyword is compared with the collection id, so tapping the collection
                // already shown does not fetch again.
                if (owner.viewModel.keyword != item.id) {
                    owner.viewModel.getCollectionPhotos(item.id)
                }
            }
            // Only a null or blank field acts, returning to collections; non-blank text does
            // nothing here.
            1 -> {
                val value = o as Editable?
                if (value.isNullOrBlank()) {
                    owner.showCollections()
                }
            }
            2 -> {
                val value = o as String
                if (!value.isBlank()) {
                    owner.refreshPhotoVisibility()
                    if (value != owner.viewModel.keyword) {
                        owner.viewModel.searchPhotos(value)
                    }
                }
            }
            // Kind 3 fills the collection list and kind 4 the photo list; photoController is cast,
            // so it must be a StockPhotoController.
            3, 4 -> {
                @Suppress("UNCHECKED_CAST")
                val items = o as List<Any>
                if (3 == kind) {
                    @Suppress("UNCHECKED_CAST")
                    owner.collectionController.items = items as List<StockCollectionItem>
                } else {
                    // An empty photo list is shown too, so earlier photos don't stand as the results.
                    @Suppress("UNCHECKED_CAST")
                    (owner.photoController as StockPhotoController).items = items as List<StockPhotoItem>
                }
            }
            5 -> {
                owner.showCollections()
            }
            6 -> {
                val item = o as TabItem
                // Collections load only for the stock tab and only while no search is running.
                if (TabItem.STOCK == item && !owner.viewModel.searching) {
                    owner.viewModel.getCollections()
                }
            }
            else -> {
                val item = o as StockPhotoItem
                owner.stockViewModel.insertLayerEvent.post(item)
                // A null url is logged as an empty string.
                Analytics.getAnalytics().logEvent(
                    "EDITOR_INSERT_LAYER_CLICK_ITEM", androidx.core.os.bundleOf(Pair("url", item.url.orEmpty())),
                )
            }
        }
    }
}
