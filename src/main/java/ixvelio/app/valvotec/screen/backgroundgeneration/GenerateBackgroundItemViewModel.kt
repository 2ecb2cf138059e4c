/*
 * Supplies GenerateBackgroundItemView cells to an Epoxy list. buildView creates the view in code.
 * bind copies item, gridCol and clickListener onto it, changing only what differs when the
 * previous model was of this type. handlePostBind then calls onAfterPropsSet so the view redraws
 * from those values. addTo rejects the model unless the required-attribute bits for item and
 * gridCol are set. equals and hashCode compare the listener only by whether it is null.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder

import java.util.BitSet

import ixvelio.app.valvotec.data.template.Template

class GenerateBackgroundItemViewModel : EpoxyModel<GenerateBackgroundItemView>(),
    GeneratedModel<GenerateBackgroundItemView> {

    /**
     * Nullable here, but both bind paths use !!, so item must be non-null by bind time.
     */
    var item: Template? = null

    var gridCol: String? = null

    // Required attributes that were set: bit 0 is item, bit 1 is gridCol.
    val assignedAttributes = BitSet(4)

    var clickListener: View.OnClickListener? = null

    /**
     * Always throws; Epoxy must create the view through buildView instead.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning spanCount makes each cell fill the whole row of the grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<GenerateBackgroundItemView> {
        super.id(id)
        return this
    }

    /**
     * These MarginLayoutParams are the ones onAfterPropsSet later casts and narrows to the
     * computed grid width.
     */
    override fun buildView(parent: ViewGroup): View {
        val linearLayout = GenerateBackgroundItemView(parent.context)
        linearLayout.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return linearLayout
    }

    /**
     * Clearing both fields means a click on a recycled view forwards to nothing and loadMore is
     * not invoked for it.
     */
    override fun unbind(`object`: GenerateBackgroundItemView) {
        `object`.clickListener = null
        `object`.loadMore = null
    }

    /**
     * gridCol is checked first, so when both are missing the error names setGridCol.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(
        holder: GenerateBackgroundItemView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        // A previous model of another type gives no basis for diffing, so every property is
        // copied.
        if (previouslyBoundModel !is GenerateBackgroundItemViewModel) {
            holder.clickListener = clickListener
            holder.gridCol = gridCol!!
            holder.loadMore = null
            holder.item = item!!
        } else {
            // Listeners are compared only by nullness, matching equals and hashCode. A different
            // non-null listener leaves the view's current one in place.
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                holder.clickListener = clickListener
            }
            if (gridCol != previouslyBoundModel.gridCol) {
                holder.gridCol = gridCol!!
            }
            if (item != previouslyBoundModel.item) {
                holder.item = item!!
            }
        }
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: GenerateBackgroundItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * onAfterPropsSet runs after every bind, full or partial, so the view always recomputes from
     * its current fields.
     */
    override fun handlePostBind(holder: GenerateBackgroundItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        holder.onAfterPropsSet()
    }

    /**
     * super.equals covers Epoxy's own state such as the id. item and gridCol are compared with
     * equals, and the listener only by presence.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenerateBackgroundItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that: GenerateBackgroundItemViewModel = other
        if (if (item != null) item != that.item else that.item != null) {
            return false
        }
        if (if (gridCol != null) gridCol != that.gridCol else that.gridCol != null) {
            return false
        }
        return (clickListener == null) == (that.clickListener == null)
    }

    override fun bind(`object`: GenerateBackgroundItemView) {
        `object`.clickListener = clickListener
        `object`.gridCol = gridCol!!
        `object`.loadMore = null
        `object`.item = item!!
    }

    override fun toString(): String {
        return "GenerateBackgroundItemViewModel_{item_Template=" + item +
                ", gridCol_String=" + gridCol +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }

    /**
     * Each constant-zero term only multiplies the running result by 31. The listener adds 1 or 0,
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (if (item != null) item.hashCode() else 0)
        result = 31 * result + (if (gridCol != null) gridCol.hashCode() else 0)
        result = 31 * result + if (clickListener != null) 1 else 0
        result = 31 * result + 0
        return result
    }
}
