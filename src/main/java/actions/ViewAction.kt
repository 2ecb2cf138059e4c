/*
 * Relays a click on the see-all tile to the tile's own click listener, and does nothing while that
 * listener is null.
 */
package actions

import android.view.View

import ixvelio.app.valvotec.screen.home.view.TemplateSeeAllView

/** A click on the "see all" tile, passed on to the tile's click listener. */
class ViewAction(
    private val owner: TemplateSeeAllView,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.clickListener?.onClick(view)
    }
}
