/*
 * Epoxy model for a see-all tile. It builds a TemplateSeeAllView in code that fills the row's
 * height and wraps its width, and stores a click listener on it during bind. After bind it
 * attaches a click handler to the view's root, made from a ViewAction over the whole view.
 * Equality and hashing consider only whether a listener is present.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import actions.ViewAction;

import gg.ViewExtensions;


public final class TemplateSeeAllModel extends EpoxyModel implements GeneratedModel {

    public View.OnClickListener clickListener_OnClickListener = null;

    /**
     * Full bind unless the previous model is this type; in that case the listener is reset only
     * when it goes from null to non-null or back.
     */
    @Override
    public final void bind(Object o, EpoxyModel lastModel) {
        TemplateSeeAllView object = (TemplateSeeAllView) o;
        if (!(lastModel instanceof TemplateSeeAllModel)) {
            object.setClickListener(clickListener_OnClickListener);
            return;
        }
        TemplateSeeAllModel that = (TemplateSeeAllModel) lastModel;
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    public final void bind(Object object) {
        ((TemplateSeeAllView) object).setClickListener(clickListener_OnClickListener);
    }

    /**
     * Nulling the listener keeps a recycled view from holding this model's handler.
     */
    @Override
    public final void unbind(Object object) {
        ((TemplateSeeAllView) object).setClickListener(null);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The root does not receive clickListener directly here. It gets a ViewAction built from the
     * view and 29, attached through ViewExtensions.setOnClick.
     */
    @Override
    public final void handlePostBind(Object o, int position) {
        TemplateSeeAllView object = (TemplateSeeAllView) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        View root = object.binding.getRoot();
        ViewExtensions.setOnClick(root, new ViewAction(object, 29));
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * No layout resource exists, because buildView supplies the view.
     */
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
     * Spans every column of the grid, for example 4 of 4.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        TemplateSeeAllView view = new TemplateSeeAllView(parent.getContext());
        // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height, the reverse of the other
        // home models.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TemplateSeeAllModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TemplateSeeAllModel that = (TemplateSeeAllModel) o;
        return (this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    /**
     * A base hash of 2 becomes 2 × 28629151 = 57258302, plus 1 when a listener is set.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * (31 * (31 * (31 * (31 * result))));
        result = result + (this.clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
