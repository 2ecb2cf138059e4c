/*
 * Epoxy model for the see-all entry, whose only state is a click listener. Binding stores the
 * listener in an AddTextStyleSeeAllItemView's field, and handlePostBind installs it as the view's
 * click handler, since that view has no update method of its own. There are no required fields, so
 * addTo never throws for a fresh model.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class AddTextShowAllItemViewModel extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener = null;

    public AddTextShowAllItemViewModel() {
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int i) {
        AddTextStyleSeeAllItemView addTextStyleSeeAllItemView = (AddTextStyleSeeAllItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Installs whatever listener bind left in the view's field. If a diff bind skipped
     * setClickListener, the listener stored earlier is the one installed.
     */
    @Override
    public final void handlePostBind(Object object, int i) {
        AddTextStyleSeeAllItemView addTextStyleSeeAllItemView = (AddTextStyleSeeAllItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        addTextStyleSeeAllItemView.setOnClickListener(addTextStyleSeeAllItemView.clickListener);
    }

    /**
     * A previous model of another type always sets the listener. A same-type model sets it only
     * when the listener switches between null and non-null.
     */
    @Override
    public final void bind(Object object, EpoxyModel epoxyModel) {
        AddTextStyleSeeAllItemView addTextStyleSeeAllItemView = (AddTextStyleSeeAllItemView) object;
        if (!(epoxyModel instanceof AddTextShowAllItemViewModel)) {
            addTextStyleSeeAllItemView.setClickListener(this.clickListener);
        } else if ((this.clickListener == null) != (((AddTextShowAllItemViewModel) epoxyModel).clickListener == null)) {
            addTextStyleSeeAllItemView.setClickListener(this.clickListener);
        }
    }

    @Override
    public final void bind(Object object) {
        ((AddTextStyleSeeAllItemView) object).setClickListener(this.clickListener);
    }

    @Override
    public final void unbind(Object object) {
        ((AddTextStyleSeeAllItemView) object).setClickListener(null);
    }

    /**
     * Besides the base model check, only the presence of a listener is compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddTextShowAllItemViewModel) || !super.equals(obj)) {
            return false;
        }
        AddTextShowAllItemViewModel addTextShowAllItemViewModel = (AddTextShowAllItemViewModel) obj;
        return (this.clickListener == null) == (addTextShowAllItemViewModel.clickListener == null);
    }

    /**
     * Equals 31^5 times super.hashCode(), plus 1 when a listener is set. Example: a super hash of
     * 2 with a listener gives 2*28629151+1 = 57258303.
     */
    @Override
    public final int hashCode() {
        return 31 * (31 * (31 * (31 * (31 * super.hashCode())))) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AddTextShowAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Width and height are both -2 (wrap content), so the entry sizes to its inflated layout.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        AddTextStyleSeeAllItemView addTextStyleSeeAllItemView = new AddTextStyleSeeAllItemView(viewGroup.getContext());
        addTextStyleSeeAllItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return addTextStyleSeeAllItemView;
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
     * Spans the full row, as the style tiles do.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
