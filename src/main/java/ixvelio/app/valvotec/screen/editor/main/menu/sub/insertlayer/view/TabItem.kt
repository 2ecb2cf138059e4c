/*
 * Each page pairs a drawable with a string resource. The declaration order, gallery first, is the
 * order of the entries.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view

import ixvelio.app.valvotec.R

/** A page of the insert and background sheets, as its tab shows it. */
enum class TabItem(@JvmField val iconRes: Int, @JvmField val title: Int) {
    /**
     * GalleryFragment waits for this value on the selected tab before asking for the photo
     * permission.
     */
    GALLERY(R.drawable.ic_insert_tab_gallery, R.string.insert_layer_tab_gallery),
    GRAPHIC(R.drawable.ic_insert_tab_graphic, R.string.insert_layer_tab_graphic),
    STOCK(R.drawable.ic_insert_tab_stock, R.string.insert_layer_tab_stock),
    COLLECTION(R.drawable.ic_insert_tab_collection, R.string.insert_layer_tab_collection)
}
