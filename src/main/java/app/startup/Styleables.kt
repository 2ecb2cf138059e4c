/*
 * The getter hands out the generated styleable array, whose indexes follow the order listed below.
 */
package app.startup

import ixvelio.app.valvotec.R

/** The attributes of a layer menu action button, in the order LayerActionItemView reads them: 0 label size, 1 label colour, 2 icon, 3 label. */
object Styleables {
    val layerActionItem: IntArray get() = R.styleable.LayerActionItemView
}
