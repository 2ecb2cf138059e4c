/*
 * An Epoxy model that shows one Template as a white card in a HomeTemplateEmptyItemView built in
 * code. bind copies item, gridCol, maxDimension and clickListener into the view, and pushes only
 * changed values when the previous model was of this class. handlePostBind then reads those values
 * back from the view to size the card, load its thumbnail and set the title and click handling.
 * equals and hashCode cover the same four values, and Epoxy compares hashCode before and after
 * binding to catch a model changed while in use.
 */
package ixvelio.app.valvotec.screen.home.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone

import coil.load

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

import extensions.dimensionRatioText
import extensions.sizeRatio

import java.util.BitSet

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template

class HomeTemplateWhiteItemModel : EpoxyModel<HomeTemplateEmptyItemView>(),
    GeneratedModel<HomeTemplateEmptyItemView> {

    @JvmField
    var item: Template? = null

    @JvmField
    var gridCol: String? = null

    // bit 0: item, bit 1: gridCol
    @JvmField
    val assignedBits = BitSet(4)

    /**
     * When set, this ratio is used for the outer container instead of the item's own; null falls
     * back to the item's ratio.
     */
    @JvmField
    var maxDimension: String? = null

    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun handlePreBind(
        viewHolder: EpoxyViewHolder,
        holder: HomeTemplateEmptyItemView,
        position: Int
    ) {
        // Throws if the hashCode now differs from the one recorded when addTo ran, so the model
        // must not be changed after being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(
        holder: HomeTemplateEmptyItemView,
        position: Int
    ) {
        // From here on, values are read from the holder, which bind has just filled from this
        // model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        holder.let { m0 ->
            m0.binding.apply {
                val layoutParams = previewContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = m0.item.dimensionRatioText()
                previewContainer.layoutParams = layoutParams

                val containerParams = container.layoutParams as ConstraintLayout.LayoutParams
                // For example, maxDimension "1:1" with an item ratio of "3:4" makes the container
                // square while the preview inside stays 3:4.
                containerParams.dimensionRatio =
                    m0.maxDimension ?: m0.item.dimensionRatioText()
                container.layoutParams = containerParams
                // A non-null pair overrides the width set in buildView with its first value.
                val size = m0.gridCol.getSingleSizeFromSpan(m0.item.sizeRatio())
                if (size != null) {
                    val item = m0.layoutParams
                    item.width = size.first
                    m0.layoutParams = item
                }
                val span = m0.gridCol.toFloatOrNull() ?: 2f
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                // On a 1080 px screen, gridCol "3" gives 360f; null or a non-number gives 540f.
                val cardWidth = screenWidth / span
                val url = m0.item.getOptimizeThumbnailUrl()
                // The URL branch fixes the thumbnail to a defaultSize square and shows a
                // placeholder while loading. The other branch resets the size to MATCH_PARENT,
                // since a recycled view may keep the size from an earlier bind.
                if (!url.isNullOrBlank()) {
                    viewThumbnail.let {
                        it.load(url) {
                            placeholder(R.drawable.ic_image_place_holder)
                        }
                        val params = it.layoutParams
                        params.width = m0.defaultSize
                        params.height = m0.defaultSize
                        it.layoutParams = params
                    }
                } else {
                    viewThumbnail.let {
                        val params = it.layoutParams
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        it.layoutParams = params
                        m0.loadMediaImage(m0.item, cardWidth.toInt()) { data ->
                            it.load(data)
                        }
                    }
                }

                val titleText = com.bumptech.glide.d_2.B(m0.context, m0.item.titleIdName)
                    ?: m0.item.title.orEmpty()
                title.apply {
                    isGone = titleText.isBlank()
                    text = titleText
                }
                // The listener is set on the whole card; passing null clears any earlier click
                // handler.
                m0.setOnClickListener(m0.clickListener)
            }
        }
    }

    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        // addWithDebugValidation records the state that the bind checks compare against. gridCol
        // is checked before item, so when both are missing the message names setGridCol.
        addWithDebugValidation(modelCollector)
        if (!assignedBits.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedBits.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(
        holder: HomeTemplateEmptyItemView,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // When the old model was of another class nothing can be compared, so all four values are
        // copied.
        if (previouslyBoundModel !is HomeTemplateWhiteItemModel) {
            holder.let {
                it.clickListener = clickListener
                it.maxDimension = maxDimension
                it.gridCol = gridCol
                it.item = item
            }
            return
        }
        // The listener is compared only by whether it is present, matching equals and hashCode.
        if ((clickListener == null) != (previouslyBoundModel.clickListener
                == null)
        ) {
            holder.clickListener = clickListener
        }
        // Each nullable value is written when it differs from the old model's, including a change
        // to null.
        if (maxDimension != null) {
            if (maxDimension != previouslyBoundModel.maxDimension) {
                holder.maxDimension = maxDimension
            }
        } else if (previouslyBoundModel.maxDimension != null) {
            holder.maxDimension = maxDimension
        }
        if (gridCol != null) {
            if (gridCol != previouslyBoundModel.gridCol) {
                holder.gridCol = gridCol
            }
        } else if (previouslyBoundModel.gridCol != null) {
            holder.gridCol = gridCol
        }
        val previousItem = previouslyBoundModel.item
        if (item != null) {
            if (item != previousItem) {
                holder.item = item
            }
        } else if (previousItem != null) {
            holder.item = item
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateWhiteItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        if (maxDimension != other.maxDimension) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Used when there is no previous model to compare against; it copies all four values
     * unconditionally.
     */
    override fun bind(holder: HomeTemplateEmptyItemView) {
        holder.let {
            it.clickListener = clickListener
            it.maxDimension = maxDimension
            it.gridCol = gridCol
            it.item = item
        }
    }

    override fun buildView(
        parent: ViewGroup
    ) = HomeTemplateEmptyItemView(parent.context, null).apply {
        // The card starts at full width and content height; handlePostBind may narrow the width.
        this.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four listener slots that are never set
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (gridCol?.hashCode() ?: 0)
        result = 31 * result + (maxDimension?.hashCode() ?: 0)
        result =
            31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    /**
     * Returning the full span count makes the card take a whole row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun id(id: Long): EpoxyModel<HomeTemplateEmptyItemView> {
        super.id(id)
        return this
    }

    override fun unbind(holder: HomeTemplateEmptyItemView) {
        // Only the holder's listener field is cleared; the other copied values stay until the next
        // bind overwrites them.
        holder.clickListener = null
    }

    override fun toString(): String {
        return "HomeTemplateWhiteItemViewModel_{" +
                "item_Template=" + item +
                ", gridCol_String=" + gridCol +
                ", maxDimension_String=" + maxDimension +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }
}
