/*
 * Reuses the insert-layer sheet to replace a background, with a collection tab first, a fixed
 * title, and its own event name and result key.
 */
package app.insertlayer

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem

class ReplaceBackgroundFragment : InsertLayerFragment() {
    /**
     * This order sets the pager positions, so position 0 is COLLECTION here.
     */
    override val tabs: List<TabItem> =
        listOf(TabItem.COLLECTION, TabItem.GALLERY, TabItem.STOCK)

    override val layerTitle: String
        get() = getString(R.string.common_replace_background)

    override val stockTitle: String
        get() = (viewModel.stockTitle.value.ifBlank { null }
            ?: getString(R.string.insert_layer_replace_stock_title))

    override val typeName: String
        get() = "REPLACE_BACKGROUND"

    override fun sendResult(data: Parcelable) {
        // Listeners must register for this key and not the parent's.
        setFragmentResult(
            "BACKGROUND_REQUEST_KEY",
            bundleOf("data" to data)
        )
    }
}
