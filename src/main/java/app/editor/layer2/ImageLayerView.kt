/*
 * Binds image items to a layer view by loading their picture in a coroutine tied to this view.
 */
package app.editor.layer2

import android.content.Context
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import kotlinx.coroutines.launch
import layer.wrapper.LayerWrapperView
import utils.viewScope

/** An image layer of the preview: its item's image (or auto-light image), darkened when it is a sample, tinted when it has a colour. */
class ImageLayerView(context: Context) : LayerWrapperView(context) {
    override fun bindItem(item: EditorMenuItem) {
        // Items of any other kind are ignored.
        val imageItem = item as? EditorMenuImageItem ?: return
        // The load runs asynchronously, so bindItem returns before the image appears.
        viewScope(this).launch { itemImageLoadLambda(imageItem, this@ImageLayerView) }
    }
}
