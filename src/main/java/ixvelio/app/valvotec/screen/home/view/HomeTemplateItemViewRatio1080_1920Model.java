/*
 * Describes one template cell of the home screen for an Epoxy list, backed by
 * HomeTemplateItemViewRatio1080_1920View. It holds a template, a grid column string and two
 * listeners, builds a full-width view in code and pushes those values to it. addTo throws unless
 * both required bits are set. Binding runs handlePreBind, a bind method, then handlePostBind,
 * which calls bindTemplate after every setter of that bind. equals, hashCode and the diffing bind
 * compare the listeners only by whether they are null.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.BitSet;

import functions.LoadMoreListener;
import ixvelio.app.valvotec.data.template.Template;

public final class HomeTemplateItemViewRatio1080_1920Model extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    // Bit 0 marks item as set, bit 1 marks gridCol as set.
    public final BitSet requiredFields = new BitSet(4);
    public Template item_Template;
    public String gridCol_String;
    public View.OnClickListener clickListener_OnClickListener = null;
    /**
     * Both listeners default to null and enter equality only through null-ness, so a different
     * non-null listener leaves the model equal to the old one.
     */
    public LoadMoreListener loadMore_LoadMoreListener = null;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        // Reports any change to this model after addTo, so properties must be fully set before the
        // model is added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void handlePostBind(Object obj, int i) {
        HomeTemplateItemViewRatio1080_1920View homeTemplateItemView = (HomeTemplateItemViewRatio1080_1920View) obj;
        // The same check after bind catches a setter that altered this model while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Placed after the setters, so bindTemplate is called only once this bind's properties are
        // on the view.
        homeTemplateItemView.bindTemplate();
    }

    // Adds the model to the controller and checks that the required properties were set.
    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // gridCol is validated ahead of item, so a model with neither set reports setGridCol.
        if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        } else if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    // Pushes only the properties that differ from the previously bound model.
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void bind(Object obj, com.airbnb.epoxy.EpoxyModel previousModel) {
        HomeTemplateItemViewRatio1080_1920View homeTemplateItemView = (HomeTemplateItemViewRatio1080_1920View) obj;
        // When the previous model is null or of another class, instanceof fails and all four
        // properties are pushed.
        if (!(previousModel instanceof HomeTemplateItemViewRatio1080_1920Model)) {
            homeTemplateItemView.setClickListener(this.clickListener_OnClickListener);
            homeTemplateItemView.setGridCol(this.gridCol_String);
            homeTemplateItemView.setLoadMore(this.loadMore_LoadMoreListener);
            homeTemplateItemView.setItem(this.item_Template);
            return;
        }
        HomeTemplateItemViewRatio1080_1920Model other = (HomeTemplateItemViewRatio1080_1920Model) previousModel;
        // Only null-ness is compared: a change from listener A to listener B, both non-null, makes
        // no setter call.
        if ((this.clickListener_OnClickListener == null) != (other.clickListener_OnClickListener == null)) {
            homeTemplateItemView.setClickListener(this.clickListener_OnClickListener);
        }
        // setGridCol is called when the strings differ by equals or exactly one is null; two nulls
        // count as no change.
        String str = this.gridCol_String;
        if (str != null) {
            if (!str.equals(other.gridCol_String)) {
                homeTemplateItemView.setGridCol(this.gridCol_String);
            }
        } else if (other.gridCol_String != null) {
            homeTemplateItemView.setGridCol(this.gridCol_String);
        }
        if ((this.loadMore_LoadMoreListener == null) != (other.loadMore_LoadMoreListener == null)) {
            homeTemplateItemView.setLoadMore(this.loadMore_LoadMoreListener);
        }
        // The template gets the same check, so setItem runs only when Template.equals differs or
        // exactly one side is null.
        Template template = this.item_Template;
        Template template2 = other.item_Template;
        if (template != null) {
            if (!template.equals(template2)) {
                homeTemplateItemView.setItem(this.item_Template);
            }
        } else if (template2 != null) {
            homeTemplateItemView.setItem(this.item_Template);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTemplateItemViewRatio1080_1920Model)) {
            return false;
        }
        // The base model's state must match before this class's fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        HomeTemplateItemViewRatio1080_1920Model other = (HomeTemplateItemViewRatio1080_1920Model) obj;
        Template template = this.item_Template;
        if (template == null ? other.item_Template != null : !template.equals(other.item_Template)) {
            return false;
        }
        String str = this.gridCol_String;
        if (str == null ? other.gridCol_String != null : !str.equals(other.gridCol_String)) {
            return false;
        }
        // Listener checks by null-ness line up with the 1-or-0 terms in hashCode, so equal models
        // share a hash.
        if ((this.clickListener_OnClickListener == null) != (other.clickListener_OnClickListener == null)) {
            return false;
        }
        return (this.loadMore_LoadMoreListener == null) == (other.loadMore_LoadMoreListener == null);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void bind(Object obj) {
        HomeTemplateItemViewRatio1080_1920View homeTemplateItemView = (HomeTemplateItemViewRatio1080_1920View) obj;
        // Sets all four properties in the same order the fallback branch of the diffing bind uses.
        homeTemplateItemView.setClickListener(this.clickListener_OnClickListener);
        homeTemplateItemView.setGridCol(this.gridCol_String);
        homeTemplateItemView.setLoadMore(this.loadMore_LoadMoreListener);
        homeTemplateItemView.setItem(this.item_Template);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // The ratio view is a HomeTemplateItemView subtype built from context alone. The casts in
        // this class expect the ratio type, so another view type here would throw
        // ClassCastException.
        HomeTemplateItemView itemView = new HomeTemplateItemViewRatio1080_1920View(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height from the view's own
        // measuring.
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return itemView;
    }

    @Override
    public final int hashCode() {
        // super.hashCode times 31^5 is mixed with the item and gridCol hashes, then 1 or 0 per
        // listener. Example: base hash h, null item and gridCol, only clickListener set gives
        // h*31^8 + 31, wrapping on int overflow.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        Template template = this.item_Template;
        int hashCode = (result + (template != null ? template.hashCode() : 0)) * 31;
        String str = this.gridCol_String;
        return ((((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.clickListener_OnClickListener != null ? 1 : 0)) * 31) + (this.loadMore_LoadMoreListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views are built in code, so no layout resource id exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count places each cell on its own grid row, e.g. 4 of 4 spans.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void unbind(Object obj) {
        HomeTemplateItemViewRatio1080_1920View homeTemplateItemView = (HomeTemplateItemViewRatio1080_1920View) obj;
        // Only listeners are cleared, so the recycled view drops them; item and gridCol stay until
        // a later bind sets them.
        homeTemplateItemView.setClickListener((View.OnClickListener) null);
        homeTemplateItemView.setLoadMore((LoadMoreListener) null);
    }

    @Override
    public final String toString() {
        return "HomeTemplateItemViewRatio1080_1920Model_{item_Template=" + this.item_Template + ", gridCol_String=" + this.gridCol_String + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
