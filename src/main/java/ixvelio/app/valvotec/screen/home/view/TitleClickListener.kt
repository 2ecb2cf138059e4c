/*
 * Hands a title row's clicked view, whether the title or the more icon, to the row's click
 * listener, if one is set.
 */
package ixvelio.app.valvotec.screen.home.view

import android.view.View

// kind 0 is the more icon, 1 the title; both open the category through the row's click listener
class TitleClickListener(
    private val owner: HomeTemplateTitleView,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.clickListener?.onClick(view)
    }
}
