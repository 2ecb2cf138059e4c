/*
 * Hosts a card containing a MagnifierView and shows it on demand. showMagnifier makes the frame
 * visible and moves the card to the end side when the touch point falls inside the card's
 * start-corner area, so the card never covers the finger. It then hands the source view, touch
 * point and radius to the magnifier and redraws it.
 */
package ixvelio.app.valvotec.customview

import am.ViewFinder
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import binding.GraphicMenuBinding
import ixvelio.app.valvotec.R

class MiniMapImageView(context: Context, key: AttributeSet?) : FrameLayout(context, key) {

    val binding: GraphicMenuBinding

    init {
        // Attached directly to this frame, so the lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.minimap_view, this)
        // missingId names the first view not found, which is reported in the exception.
        var missingId = R.id.magnifierCardView
        val cardView = ViewFinder.findChildViewById(R.id.magnifierCardView, this) as CardView?
        var magnifierView: MagnifierView? = null
        if (cardView != null) {
            missingId = R.id.magnifierView
            magnifierView = ViewFinder.findChildViewById(R.id.magnifierView, this) as MagnifierView?
        }
        if (cardView == null || magnifierView == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = GraphicMenuBinding(this, cardView, magnifierView, 6)
    }

    /**
     * The area runs from the origin to the card's size plus the offset on each axis; a 120x120
     * card with a 16px offset gives (0,0)-(136,136).
     */
    private fun getLeftPositionRect(): RectF {
        val horizontal = resources.getDimensionPixelOffset(R.dimen.minimap_offset).toFloat()
        return RectF().apply {
            left = 0f
            top = 0f
            right = (binding.secondaryView as CardView).width + horizontal
            bottom = (binding.secondaryView as CardView).height + horizontal
        }
    }

    fun showMagnifier(source: View, x: Float, y: Float, circleRadius: Float) {
        visibility = View.VISIBLE
        // RectF.contains includes the left and top edges but excludes the right and bottom, so
        // with the area above, a touch at (50,50) moves the card to END and (136,50) leaves it at
        // START.
        val shouldLayoutMargeEnd = getLeftPositionRect().contains(x, y)
        val cardView = binding.secondaryView as CardView
        // The binding fields are cast to CardView and MagnifierView here; any other type throws
        // ClassCastException.
        val layoutParams = cardView.layoutParams as LayoutParams

        // START and END follow the layout direction, and reassigning the params triggers a new
        // layout.
        layoutParams.gravity = if (shouldLayoutMargeEnd) Gravity.END else Gravity.START
        cardView.layoutParams = layoutParams
        (binding.containerView as MagnifierView).apply {
            sourceView = source
            focusX = x
            focusY = y
            // The indicator circle of the brush's radius is drawn at the magnifier's centre.
            active = true
            this.circleRadius = circleRadius
            invalidate()
        }
    }

}
