/*
 * A home template card that locks its preview box to a square. After its properties are set, the
 * model calls onPropsSet, which binds the template.
 */
package ixvelio.app.valvotec.screen.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Template card whose preview is always square (templates of ratio 1:1).
 */
@SuppressLint("ViewConstructor")
class SquarePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HomeTemplateItemView(context, attrs) {

    override fun updatePreviewLayout() {
        // Reassigning layoutParams, rather than only mutating them, makes the view lay out again
        // with the 1:1 ratio.
        binding.previewWithThumbnail.layoutParams = (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "1:1"
        }
    }

    /** Called by the model once all properties are set. */
    fun onPropsSet() = bindTemplate()
}
