/*
 * Displays a text layer: bindItem renders the menu item's text item at the transform's image width
 * and installs the result as the wrapper bitmap.
 */
package app.editor.layer2

import android.content.Context
import android.graphics.Bitmap
import layer.wrapper.LayerWrapperView
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import editormenu.EditorMenuItem

class TextLayerView(
    context: Context,
) : LayerWrapperView(context, null, 0) {

    var item : TextItem?

    init {
        // Read once during construction from menuItem, so it is null if menuItem is not yet set
        // then. bindItem does not update it.
        item = (menuItem as EditorMenuTextItem?)?.textItem
    }

    override fun captureBitmap(dropBlur: Boolean): Bitmap {
        return mainView.captureBitmap(true)!!
    }

    override fun bindItem(item: EditorMenuItem) {
        val menuItem = item as EditorMenuTextItem
        val textItem = menuItem.textItem
        val imageWidth = menuItem.transformInfo.imageWidth
        val bitmap = ValvoTec.renderText(textItem, context, imageWidth)

        setWrapperBitmap(bitmap)
    }


}
