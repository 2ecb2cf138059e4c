/*
 * Epoxy model for a full-width square template preview. It builds a SquarePreviewView in code and,
 * on bind, pushes the template, the grid column string and two listeners into it, then calls
 * onPropsSet once every setter has run. addTo refuses a model whose grid column or item was never
 * set, tracked by bits in requiredFields. A diff bind against an earlier model of this type
 * repeats only the setters whose values differ, with listeners compared just by being null or not,
 * as equals and hashCode also do.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import functions.LoadMoreListener;


import ixvelio.app.valvotec.data.template.Template;

public final class TemplateItemRatio11Model extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 stands for the item and bit 1 for the grid column, as the addTo checks show; the set
     * is sized for 4 bits.
     */
    public final BitSet requiredFields = new BitSet(4);
    public Template item_Template;
    public String gridCol_String;
    public View.OnClickListener clickListener_OnClickListener = null;
    public LoadMoreListener loadMore_LoadMoreListener = null;

    /**
     * An earlier model of another type gets a full bind. Otherwise item and gridCol are compared
     * with equals, so a changed template or string is reapplied, while a non-null listener
     * replacing another non-null one is not.
     */
    @Override
    public final void bind(Object o, EpoxyModel lastModel) {
        SquarePreviewView object = (SquarePreviewView) o;
        if (!(lastModel instanceof TemplateItemRatio11Model)) {
            object.setClickListener(clickListener_OnClickListener);
            object.setGridCol(gridCol_String);
            object.setLoadMore(loadMore_LoadMoreListener);
            object.setItem(item_Template);
            return;
        }
        TemplateItemRatio11Model that = (TemplateItemRatio11Model) lastModel;
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        if (this.gridCol_String != null ? !this.gridCol_String.equals(that.gridCol_String) : that.gridCol_String != null) {
            object.setGridCol(gridCol_String);
        }
        if ((this.loadMore_LoadMoreListener == null) != (that.loadMore_LoadMoreListener == null)) {
            object.setLoadMore(loadMore_LoadMoreListener);
        }
        if (this.item_Template != null ? !this.item_Template.equals(that.item_Template) : that.item_Template != null) {
            object.setItem(item_Template);
        }
    }

    @Override
    public final void bind(Object o) {
        SquarePreviewView object = (SquarePreviewView) o;
        object.setClickListener(clickListener_OnClickListener);
        object.setGridCol(gridCol_String);
        object.setLoadMore(loadMore_LoadMoreListener);
        object.setItem(item_Template);
    }

    /**
     * Only the listeners are cleared; the item and grid column stay on the view until the next
     * bind.
     */
    @Override
    public final void unbind(Object o) {
        SquarePreviewView object = (SquarePreviewView) o;
        object.setClickListener(null);
        object.setLoadMore(null);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * onPropsSet runs after the setters of either bind path, so the view receives all properties
     * before reacting to them.
     */
    @Override
    public final void handlePostBind(Object object, int position) {
        SquarePreviewView view = (SquarePreviewView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.onPropsSet();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The grid column is checked first, so a model missing both values fails with the
        // setGridCol message. Both checks run after the add calls above.
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        }
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Fills every span, for example 3 of 3.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        SquarePreviewView view = new SquarePreviewView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * Listeners count only by presence, so two models with equal item and grid column and any
     * non-null listeners compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TemplateItemRatio11Model)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TemplateItemRatio11Model that = (TemplateItemRatio11Model) o;
        if (this.item_Template != null ? !this.item_Template.equals(that.item_Template) : that.item_Template != null) {
            return false;
        }
        if (this.gridCol_String != null ? !this.gridCol_String.equals(that.gridCol_String) : that.gridCol_String != null) {
            return false;
        }
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return (this.loadMore_LoadMoreListener == null) == (that.loadMore_LoadMoreListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The base hash is multiplied by 31 to the fifth power (28629151). Each later field shifts
        // the sum by another factor of 31, with the listeners adding only 0 or 1.
        result = 31 * (31 * (31 * (31 * (31 * result))));
        result = result + (this.item_Template != null ? this.item_Template.hashCode() : 0);
        result = 31 * result + (this.gridCol_String != null ? this.gridCol_String.hashCode() : 0);
        result = 31 * result + (this.clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (this.loadMore_LoadMoreListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeTemplateItemViewRatio1_1Model_{item_Template=" + this.item_Template + ", gridCol_String=" + this.gridCol_String + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
