/*
 * Shows one template card on the home screen. The view inflates its own layout into itself, and
 * bindTemplate fills it once a caller has set item, and optionally gridCol, clickListener and
 * loadMore. bindTemplate shows the progress view and starts a Coil thumbnail load whose two
 * HomeThumbnailLoadCallback listeners hide it again. It then sizes the preview and card from the
 * template and sets the title, pro icon, border and click handling. Subclasses may replace
 * updatePreviewLayout.
 */
package ixvelio.app.valvotec.screen.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil.load

import databinding.HomeTemplateItemViewBinding
import extensions.asBoolean
import extensions.dimensionRatioText
import extensions.sizeRatio
import gg.setClickAction

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template

@SuppressLint("ViewConstructor")
open class HomeTemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding: HomeTemplateItemViewBinding

    /**
     * Must be assigned before bindTemplate or updatePreviewLayout runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Template
    var clickListener: OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    /**
     * Holds the column count as text; a value that is not a number, such as this empty default, is
     * read as 2.
     */
    var gridCol: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.home_template_item_view, this)

        binding = HomeTemplateItemViewBinding.bind(this)
    }

    open fun updatePreviewLayout() {
        binding.previewWithThumbnail.layoutParams = (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = item.dimensionRatioText()
        }
    }

    fun bindTemplate() {
        val span = gridCol.toFloatOrNull() ?: 2f
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // On a 1080 px screen, gridCol "3" gives 360f and "" gives 540f; only the no-URL branch
        // uses this width.
        val cardWidth = screenWidth / span
        val url = item.getOptimizeThumbnailUrl()
        binding.run {

            progress.isVisible = true
            viewThumbnail.setImageResource(R.drawable.bg_white_rounded_corner_12dp)
            val onFailed = HomeThumbnailLoadCallback(this@HomeTemplateItemView, 0)
            val onSuccess = HomeThumbnailLoadCallback(this@HomeTemplateItemView, 1)
            // A null or blank URL falls back to loadMediaImage, and the data it delivers goes
            // through the same Coil load and listeners.
            if (!url.isNullOrBlank()) {
                viewThumbnail.load(url) {
                    listener(onError = onFailed, onSuccess = onSuccess)
                }
            } else {
                this@HomeTemplateItemView.loadMediaImage(item, cardWidth.toInt()) { data ->
                    viewThumbnail.load(data) {
                        listener(onError = onFailed, onSuccess = onSuccess)
                    }
                }
            }
            updatePreviewLayout()

            // A non-null pair sets the card width from its first value; otherwise the current
            // width stays.
            val size = gridCol.getSingleSizeFromSpan(item.sizeRatio())
            if (size != null) {
                val item = layoutParams as ViewGroup.LayoutParams
                item.width = size.first
                layoutParams = item
            }
            val title = com.bumptech.glide.d_2.B(context, item.titleIdName) ?: item.title.orEmpty()
            this.title.apply {
                isVisible = !title.isNullOrBlank()
                text = title
            }

            iconPro.isVisible = item.requiredPro.asBoolean()

            val background = item.background
            var drawable: Drawable? = null
            // Only a white background, matched ignoring case, gets the gray stroke; every other
            // case sets null, which clears a stroke left from an earlier bind.
            if (background?.color?.equals("#ffffff", true).asBoolean()) {
                drawable = ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
            }
            previewWithThumbnail.foreground = drawable
            updatePreviewLayout()

            setClickAction { clickListener?.onClick(this@HomeTemplateItemView) }

            loadMore?.invoke()
        }
    }
}
