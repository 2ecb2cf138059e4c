/*
 * Builds one tab model per item and marks as selected the one that is the same instance as
 * selectedItem; a click stores that item as selected and passes it, with its adapter position, to
 * callback.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view

import com.airbnb.epoxy.EpoxyController

class TabEpoxyController : EpoxyController() {
  var items: List<TabItem> by TabRebuildObserver(emptyList<TabItem>(), this, 0)

  var callback: ((TabItem, Int) -> Unit)? by TabRebuildObserver(null, this, 1)

  var selectedItem: TabItem? by TabRebuildObserver(null, this, 2)

  override fun buildModels() {
    items.forEach { item ->
      tabItemView {
        id(item.toString())
        item(item)
        // This compares references, so a TabItem that is equal but a distinct instance is not
        // marked.
        itemSelected(selectedItem === item)
        clickListener { _, _, _, position ->
          selectedItem = item
          callback?.invoke(item, position)
        }
        // each tab takes a third of the row
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 3 }
      }
    }
  }
}
