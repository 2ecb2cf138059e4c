/*
 * Forwards a bound picker item's clicked view to its model's listener. With no listener set, the
 * click does nothing.
 */
package ixvelio.app.valvotec.screen.home.view

import android.view.View
import app.snapimage.SnapImageEpoxyModel

/** A bound item's click: hands the clicked view to the model's click listener (kind 1: a picker image). */
class ItemBindingLambda(private val model: SnapImageEpoxyModel, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        model.clickListener?.onClick(view)
    }
}
