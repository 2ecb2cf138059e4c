/*
 * Epoxy model for one style tile in the add-text list, carrying a TextItem, a selected flag and a
 * click listener into an AddTextStyleItemView. addTo requires the item flag in requiredFields. The
 * bind methods store the values on the view, and handlePostBind calls updateViews, which is what
 * actually redraws the tile. equals and hashCode both cover the item, the flag and whether a
 * listener exists, so two models that differ only in listener instance compare equal.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.valvotec.screen.editor.common.TextItem;

public final class AddTextItemViewModel extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener = null;
    public boolean itemSelected = false;
    public TextItem item;
    // Bit 0 marks that the required item has been set.
    public final BitSet requiredFields = new BitSet(3);

    public AddTextItemViewModel() {
    }

    /**
     * Throws IllegalStateException unless bit 0 of requiredFields was set before adding. The check
     * comes after the model has been passed to super.addTo.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int i) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Must follow the setters so the view renders the freshly bound state. A null item makes
     * updateViews fail on its first getItem() call.
     */
    @Override
    public final void handlePostBind(Object object, int i) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        addTextStyleItemView.updateViews();
    }

    /**
     * For a previous model of another type, all three setters run. For the same type, each setter
     * runs only when its value differs. Example: the same item and listener with the selection
     * dropped calls only setItemSelected(false).
     */
    @Override
    public final void bind(Object object, EpoxyModel epoxyModel) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) object;
        if (!(epoxyModel instanceof AddTextItemViewModel)) {
            addTextStyleItemView.setClickListener(this.clickListener);
            addTextStyleItemView.setItemSelected(this.itemSelected);
            addTextStyleItemView.setItem(this.item);
        } else {
            AddTextItemViewModel addTextItemViewModel = (AddTextItemViewModel) epoxyModel;
            if ((this.clickListener == null) != (addTextItemViewModel.clickListener == null)) {
                addTextStyleItemView.setClickListener(this.clickListener);
            }
            if (this.itemSelected != addTextItemViewModel.itemSelected) {
                addTextStyleItemView.setItemSelected(this.itemSelected);
            }
            // Null-aware item comparison: a null item versus a non-null one still calls setItem,
            // passing null.
            TextItem textItem = this.item;
            if (textItem != null) {
                if (!textItem.equals(addTextItemViewModel.item)) {
                    addTextStyleItemView.setItem(this.item);
                }
            } else if (addTextItemViewModel.item != null) {
                addTextStyleItemView.setItem(this.item);
            }
        }
    }

    @Override
    public final void bind(Object object) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) object;
        addTextStyleItemView.setClickListener(this.clickListener);
        addTextStyleItemView.setItemSelected(this.itemSelected);
        addTextStyleItemView.setItem(this.item);
    }

    @Override
    public final void unbind(Object object) {
        ((AddTextStyleItemView) object).setClickListener(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddTextItemViewModel) || !super.equals(obj)) {
            return false;
        }
        AddTextItemViewModel addTextItemViewModel = (AddTextItemViewModel) obj;
        TextItem textItem = this.item;
        if (textItem != null) {
            if (!textItem.equals(addTextItemViewModel.item)) {
                return false;
            }
        } else if (addTextItemViewModel.item != null) {
            return false;
        }
        return this.itemSelected == addTextItemViewModel.itemSelected && (this.clickListener == null) == (addTextItemViewModel.clickListener == null);
    }

    /**
     * Hash is super.hashCode() times 31^5 (28629151), plus the item hash, then times 31 plus the
     * selected bit, then times 31 plus the listener-present bit. Int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int i;
        int hashCode = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        TextItem textItem = this.item;
        if (textItem != null) {
            i = textItem.hashCode();
        } else {
            i = 0;
        }
        return ((hashCode + i) * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AddTextItemViewModel_{item_TextItem=" + this.item + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Both dimensions are -2 (wrap content), so each tile sizes to its inflated label rather than
     * the row width.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        AddTextStyleItemView addTextStyleItemView = new AddTextStyleItemView(context, null);
        addTextStyleItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return addTextStyleItemView;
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
     * Returns the total span count, so each tile occupies a full row of a grid.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
