package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import actions.ViewAction;

import extensions.ViewExtensions;

import hashing.HashUtils;

/**
 * Epoxy model for the see-all tile at the end of a template row.
 */
public final class TemplateSeeAllModel extends EpoxyModel implements GeneratedModel {

    public View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public final void e(EpoxyModel lastModel, Object o) {
        TemplateSeeAllView object = (TemplateSeeAllView) o;
        if (!(lastModel instanceof TemplateSeeAllModel)) {
            object.setClickListener(clickListener_OnClickListener);
            return;
        }
        TemplateSeeAllModel that = (TemplateSeeAllModel) lastModel;
        // Only a change between null and non-null listener triggers a rebind.
        if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    public final void f(Object object) {
        ((TemplateSeeAllView) object).setClickListener(clickListener_OnClickListener);
    }

    @Override
    public final void r(Object object) {
        ((TemplateSeeAllView) object).setClickListener(null);
    }

    @Override
    public final void a(Object object, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * The root click goes through a view action bound to the view, not straight to the model's
     * listener.
     */
    @Override
    public final void b(int position, Object o) {
        TemplateSeeAllView object = (TemplateSeeAllView) o;
        s(position, "The model was changed during the bind call.");
        View root = object.binding.root;
        ViewExtensions.setOnClick(root, new ViewAction(object, 29));
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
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
     * Returns every span, so the tile claims a full row when placed in a grid.
     */
    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final View h(ViewGroup parent) {
        TemplateSeeAllView view = new TemplateSeeAllView(parent.getContext());
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the tile is as tall as its
        // row.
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
        // Listener equality is by presence only, matching the diff in the bind step.
        return (this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = HashUtils.combine(result, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (this.clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }
}
