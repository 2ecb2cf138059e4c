/*
 * Holds the views and state for one recent-template card. It inflates its layout into itself,
 * keeps the binding, and stores the template, the click and load-more callbacks, the selection
 * flags and the column count for other code to read. ItemClickLambda and ThumbnailLoadCallback act
 * on its binding and clickListener.
 */
package ixvelio.app.valvotec.screen.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import databinding.RecentTemplateItemViewBinding
import extensions.dimensionRatioText

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template

@SuppressLint("ViewConstructor")
class RecentTemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding: RecentTemplateItemViewBinding

    lateinit var item: Template
    var clickListener: OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    var selectMode: Boolean = false
    var templateSelected: Boolean = false
    var gridCol: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.recent_template_item_view, this)

        binding = RecentTemplateItemViewBinding.bind(this)
    }

    /**
     * Sets the preview's aspect ratio from item, so item must be assigned first.
     */
    fun updatePreviewLayout() {
        binding.previewWithThumbnail.layoutParams = (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = item.dimensionRatioText()
        }
    }
}
