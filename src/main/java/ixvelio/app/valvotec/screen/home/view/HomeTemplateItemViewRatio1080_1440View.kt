/*
 * Overrides updatePreviewLayout to give the preview a fixed ConstraintLayout ratio, whatever the
 * template's own size. For example, a preview 300 px wide is 400 px high.
 */
package ixvelio.app.valvotec.screen.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Template card whose preview is always 1080:1440 (3:4 templates).
 */
@SuppressLint("ViewConstructor")
class HomeTemplateItemViewRatio1080_1440View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HomeTemplateItemView(context, attrs) {

    override fun updatePreviewLayout() {
        // The params are reassigned, not only changed, so the view requests a new layout.
        binding.previewWithThumbnail.layoutParams = (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "1080:1440"
        }
    }
}
