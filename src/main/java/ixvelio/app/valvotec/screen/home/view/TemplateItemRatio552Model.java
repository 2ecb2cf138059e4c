package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import callbacks.LoadMoreListener;

import hashing.HashUtils;

import ixvelio.app.valvotec.data.template.Template;

/**
 * Epoxy model for a portrait template preview that spans the full grid width.
 */
public final class TemplateItemRatio552Model extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 records that the item was set and bit 1 the grid column; both are checked when the
     * model is added.
     */
    public final BitSet requiredFields = new BitSet(4);
    public Template item_Template;
    public String gridCol_String;
    public View.OnClickListener clickListener_OnClickListener = null;
    public LoadMoreListener loadMore_LoadMoreListener = null;

    /**
     * Rebinds only what differs from the previous model; a previous model of another type gets a
     * full bind.
     */
    @Override
    public final void e(EpoxyModel lastModel, Object o) {
        PortraitPreviewView object = (PortraitPreviewView) o;
        if (!(lastModel instanceof TemplateItemRatio552Model)) {
            object.setClickListener(clickListener_OnClickListener);
            object.setGridCol(gridCol_String);
            object.setLoadMore(loadMore_LoadMoreListener);
            object.setItem(item_Template);
            return;
        }
        TemplateItemRatio552Model that = (TemplateItemRatio552Model) lastModel;
        // Listeners are compared only by presence, so a replaced non-null listener is not pushed
        // to the view.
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
    public final void f(Object o) {
        PortraitPreviewView object = (PortraitPreviewView) o;
        object.setClickListener(clickListener_OnClickListener);
        object.setGridCol(gridCol_String);
        object.setLoadMore(loadMore_LoadMoreListener);
        object.setItem(item_Template);
    }

    /**
     * Clears the listeners on unbind so a recycled view drops stale callbacks.
     */
    @Override
    public final void r(Object o) {
        PortraitPreviewView object = (PortraitPreviewView) o;
        object.setClickListener(null);
        object.setLoadMore(null);
    }

    @Override
    public final void a(Object object, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        PortraitPreviewView view = (PortraitPreviewView) object;
        s(position, "The model was changed during the bind call.");
        view.onPropsSet();
    }

    /**
     * Adding to the controller fails fast when the grid column or the item was never set.
     */
    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        }
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Takes every span, so each item fills a whole row.
     */
    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final View h(ViewGroup parent) {
        PortraitPreviewView view = new PortraitPreviewView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TemplateItemRatio552Model)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TemplateItemRatio552Model that = (TemplateItemRatio552Model) o;
        if (this.item_Template != null ? !this.item_Template.equals(that.item_Template) : that.item_Template != null) {
            return false;
        }
        if (this.gridCol_String != null ? !this.gridCol_String.equals(that.gridCol_String) : that.gridCol_String != null) {
            return false;
        }
        // Listener equality is by presence only, in step with the diffing bind.
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return (this.loadMore_LoadMoreListener == null) == (that.loadMore_LoadMoreListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = HashUtils.combine(result, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (this.item_Template != null ? this.item_Template.hashCode() : 0);
        result = 31 * result + (this.gridCol_String != null ? this.gridCol_String.hashCode() : 0);
        result = 31 * result + (this.clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (this.loadMore_LoadMoreListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeTemplateItemViewRatio552_686Model_{item_Template=" + this.item_Template + ", gridCol_String=" + this.gridCol_String + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
