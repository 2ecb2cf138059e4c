/*
 * Binds one resize option, a Template, into a ResizeItemView cell. bind sets the inner and outer
 * aspect ratios and sizes the width from gridCol. It shows a fixed icon for the original entry, or
 * a loaded thumbnail for other templates. It then sets the title, tints the images when the cell
 * is selected and attaches the click listener. unbind detaches that listener.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView
import com.bumptech.glide.d_2
import dimens.dp
import extensions.sizeRatio as aspectRatioAllowHeightToShrink
import kotlin.math.ceil
import kotlin.math.max
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template

@EpoxyModelClass
abstract class ResizeAspectItemViewModel : EpoxyModelWithView<ResizeItemView>() {

    @EpoxyAttribute
    lateinit var item: Template

    @EpoxyAttribute
    lateinit var gridCol: String

    @EpoxyAttribute
    var maxDimension: String? = null

    @EpoxyAttribute
    var itemSelected: Boolean = false

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * The width starts as MATCH_PARENT; bind replaces it with a computed width whenever gridCol
     * parses as a number.
     */
    override fun buildView(parent: ViewGroup): ResizeItemView {
        return ResizeItemView(parent.context, null).also {
            it.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun bind(holder: ResizeItemView) {
        // The original entry is always square. Other templates use their ratio, floored at 0.25
        // and scaled by 100: 0.1 becomes "25:100" and 1.5 becomes "150:100". toInt drops any
        // fraction below a hundredth.
        val ratioIgnoreHeight = when {
            item.id == "Template_Original_Id" ->
                "1:1"

            else ->
                "${(max(item.aspectRatioAllowHeightToShrink(), 0.25f) * 100).toInt()}:100"
        }
        val binding = holder.binding
        binding.contentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratioIgnoreHeight
        }
        // When maxDimension is set, the outer view gets its own ratio while the inner content
        // keeps the template's ratio.
        binding.rootView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = maxDimension ?: ratioIgnoreHeight
        }
        // width of one cell when gridCol columns share the screen width
        (gridCol.toFloatOrNull()?.let { colCount ->
            val containerMaxWidth = Resources.getSystem().displayMetrics.widthPixels
            val horizontalPadding = 16f.dp
            val itemSpace = 12f.dp

            // A whole column count subtracts the padding on both sides; a fractional count
            // subtracts it only once. For "2": (W - 2*16dp - 12dp) / 2. For "2.5": (W - 16dp -
            // 2*12dp) / 2.5, because ceil gives 3 columns and so 2 gaps. If gridCol is not
            // numeric, this block is skipped and the built width stays.
            val isNeedRedundant = (colCount == colCount.toInt().toFloat())
            val rest = containerMaxWidth - horizontalPadding * (if (isNeedRedundant) 2 else 1)
            val minusSpace = (rest - itemSpace * (ceil(colCount) - 1)) / colCount
            (minusSpace.toInt() to (minusSpace / item.aspectRatioAllowHeightToShrink()).toInt())
        })?.let { size ->
            holder.updateLayoutParams<ViewGroup.LayoutParams> {
                width = size.first
            }
        }

        holder.isSelected = itemSelected

        val isOriginal = item.id == "Template_Original_Id"
        val content = binding.startIcon as ImageView
        val bg = binding.endIcon as ImageView

        if (isOriginal) {
            bg.isGone = true
            content.isVisible = true
        } else {
            bg.isVisible = true
            content.isGone = true
            item.getOptimizeThumbnailUrl()?.let { url ->
                bg.load(url) {
                    placeholder(R.drawable.ic_image_place_holder)
                }
            }
        }

        // Falls back to item.title, then to an empty string, when the first lookup yields null.
        val title = d_2.B(holder.context, item.titleIdName) ?: item.title ?: ""
        (binding.titleView as TextView).text = title

        // Tint applies only to a selected cell that is either the original entry or has a
        // thumbnail that allows tinting. Otherwise null clears any tint left over from an earlier
        // binding of this view.
        val tintList = if (
            itemSelected
            && (item.id == "Template_Original_Id" || item.isThumbnailTintValid())
        ) {
            ColorStateList.valueOf(ContextCompat.getColor(holder.context, R.color.purple_400))
        } else {
            null
        }

        bg.imageTintList = tintList
        content.imageTintList = tintList

        holder.setOnClickListener(clickListener)
    }

    /**
     * Stops a recycled view from invoking the previous model's handler.
     */
    override fun unbind(holder: ResizeItemView) {
        holder.setOnClickListener(null)
    }

}
