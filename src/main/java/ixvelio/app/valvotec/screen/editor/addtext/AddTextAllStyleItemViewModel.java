/*
 * Epoxy model for one full-width entry in the all-styles list, holding a text item, a selected
 * flag and a click listener. The controller adds it through addTo, which insists that the item
 * flag in requiredFields is set. Binding copies the three values into an AddTextAllStyleItemView,
 * and handlePostBind then calls updateViews so the view redraws from them. equals and hashCode
 * cover the same three values, but they count the listener only by whether it is null.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.valvotec.screen.editor.common.TextItem;

public final class AddTextAllStyleItemViewModel extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener = null;
    public boolean itemSelected = false;
    public TextItem item;
    // Bit 0 marks that the required item has been set.
    public final BitSet requiredFields = new BitSet(3);

    public AddTextAllStyleItemViewModel() {
    }

    /**
     * Bit 0 of requiredFields must be set before the model is added. Otherwise this throws
     * IllegalStateException, and it does so after super.addTo and the debug validation have
     * already run.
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
        AddTextAllStyleItemView addTextAllStyleItemView = (AddTextAllStyleItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * This runs after the setters in bind, so updateViews sees the final item, selection and
     * listener. updateViews dereferences the item, so a null item fails here.
     */
    @Override
    public final void handlePostBind(Object object, int i) {
        AddTextAllStyleItemView addTextAllStyleItemView = (AddTextAllStyleItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        addTextAllStyleItemView.updateViews();
    }

    /**
     * Binds against the model this view showed before. A model of another type gets every setter
     * called. A same-type model only triggers the setters whose value changed: for example, if
     * only itemSelected flips from false to true, only setItemSelected(true) runs.
     */
    @Override
    public final void bind(Object object, EpoxyModel epoxyModel) {
        AddTextAllStyleItemView addTextAllStyleItemView = (AddTextAllStyleItemView) object;
        if (!(epoxyModel instanceof AddTextAllStyleItemViewModel)) {
            addTextAllStyleItemView.setClickListener(this.clickListener);
            addTextAllStyleItemView.setItemSelected(this.itemSelected);
            addTextAllStyleItemView.setItem(this.item);
        } else {
            AddTextAllStyleItemViewModel addTextAllStyleItemViewModel = (AddTextAllStyleItemViewModel) epoxyModel;
            // The listener counts as changed only when it moves between null and non-null, which
            // matches how equals compares it.
            if ((this.clickListener == null) != (addTextAllStyleItemViewModel.clickListener == null)) {
                addTextAllStyleItemView.setClickListener(this.clickListener);
            }
            if (this.itemSelected != addTextAllStyleItemViewModel.itemSelected) {
                addTextAllStyleItemView.setItemSelected(this.itemSelected);
            }
            TextItem textItem = this.item;
            if (textItem != null) {
                if (!textItem.equals(addTextAllStyleItemViewModel.item)) {
                    addTextAllStyleItemView.setItem(this.item);
                }
            } else if (addTextAllStyleItemViewModel.item != null) {
                addTextAllStyleItemView.setItem(this.item);
            }
        }
    }

    @Override
    public final void bind(Object object) {
        AddTextAllStyleItemView addTextAllStyleItemView = (AddTextAllStyleItemView) object;
        addTextAllStyleItemView.setClickListener(this.clickListener);
        addTextAllStyleItemView.setItemSelected(this.itemSelected);
        addTextAllStyleItemView.setItem(this.item);
    }

    @Override
    public final void unbind(Object object) {
        ((AddTextAllStyleItemView) object).setClickListener(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddTextAllStyleItemViewModel) || !super.equals(obj)) {
            return false;
        }
        AddTextAllStyleItemViewModel addTextAllStyleItemViewModel = (AddTextAllStyleItemViewModel) obj;
        TextItem textItem = this.item;
        if (textItem != null) {
            if (!textItem.equals(addTextAllStyleItemViewModel.item)) {
                return false;
            }
        } else if (addTextAllStyleItemViewModel.item != null) {
            return false;
        }
        return this.itemSelected == addTextAllStyleItemViewModel.itemSelected && (this.clickListener == null) == (addTextAllStyleItemViewModel.clickListener == null);
    }

    /**
     * Starts from super.hashCode() times 31 to the fifth power. It then folds in the item hash (0
     * when the item is null), the selected flag as 1 or 0, and the listener's presence as 1 or 0.
     * Example: with a super hash of 0, an item hash of 5, selected true and a listener set, the
     * result is (5*31+1)*31+1 = 4837.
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
        return "AddTextAllStyleItemViewModel_{item_TextItem=" + this.item + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Builds the view in code with width -1 (match parent) and height -2 (wrap content). No layout
     * resource is involved, which is why getDefaultLayout throws.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        AddTextAllStyleItemView addTextAllStyleItemView = new AddTextAllStyleItemView(viewGroup.getContext());
        addTextAllStyleItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return addTextAllStyleItemView;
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
     * Takes the whole span count, so in a grid each entry fills a full row.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
