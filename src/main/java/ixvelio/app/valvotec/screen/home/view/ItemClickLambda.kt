/*
 * Acts as a listener for a RecentTemplateItemView, with kind choosing the behaviour. Kind 0 shows
 * the progress view and a blank thumbnail background, kinds 1 and 2 forward the click, and any
 * other kind toggles the checkbox selection before forwarding.
 */
package ixvelio.app.valvotec.screen.home.view

import android.view.View

import androidx.core.view.isVisible

import ixvelio.app.valvotec.R

// kind 0 reacts to a thumbnail load starting, the other kinds to clicks
class ItemClickLambda(
    private val owner: RecentTemplateItemView,
    private val kind: Int
) : (Any) -> Unit {

    fun onItemClick(it: View) {
        owner.apply {
            when (kind) {
                1 -> clickListener?.onClick(it)
                2 -> clickListener?.onClick(it)
                else -> {
                    binding.checkbox.isSelected = !binding.checkbox.isSelected
                    clickListener?.onClick(it)
                }
            }
        }
    }

    override fun invoke(it: Any) {
        when (kind) {
            0 -> owner.binding.apply {
                progress.isVisible = true
                viewThumbnail.setImageResource(R.drawable.bg_white_rounded_corner_12dp)
            }
            // Every kind except 0 casts its argument to View, so a non-View argument throws
            // ClassCastException.
            1 -> onItemClick(it as View)
            2 -> onItemClick(it as View)
            else -> onItemClick(it as View)
        }
    }
}
