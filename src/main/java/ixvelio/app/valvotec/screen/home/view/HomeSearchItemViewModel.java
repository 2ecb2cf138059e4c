/*
 * Epoxy model that places one HomeSearchItemView in a list as a full-width row and gives it a
 * single click listener. Epoxy builds the view in code through buildView, and the bind overloads
 * copy the listener onto the view. handlePostBind then attaches that listener to the view's
 * container, and unbind clears the view's field. equals and hashCode check only whether a listener
 * is set, so replacing one listener with another does not count as a model change.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;


public final class HomeSearchItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * The model's only state; null means the container gets no click handling.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        // Epoxy compares the model's current state with what it recorded when the model was added
        // and fails if they differ, so the model must not be mutated after it is added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        HomeSearchItemView view = (HomeSearchItemView) object;
        // This runs after bind, so view.clickListener already holds this model's listener when it
        // is copied onto the container.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ((LinearLayout) view.binding.container).setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Extra checks that Epoxy runs only in its debug validation mode.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        HomeSearchItemView view = (HomeSearchItemView) object;
        // Without a previous model of this type, nothing can be compared, so the listener is
        // always pushed.
        if (!(previousModel instanceof HomeSearchItemViewModel)) {
            view.setClickListener(this.clickListener);
        } else {
            HomeSearchItemViewModel that = (HomeSearchItemViewModel) previousModel;
            View.OnClickListener clickListener = this.clickListener;
            // Only a switch between null and non-null updates the view, matching equals; replacing
            // listener A with listener B leaves A on the view.
            if ((clickListener == null) != (that.clickListener == null)) {
                view.setClickListener(clickListener);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeSearchItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeSearchItemViewModel that = (HomeSearchItemViewModel) o;
        // Listener identity is ignored; two models with different non-null listeners are equal.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        ((HomeSearchItemView) object).setClickListener(clickListener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View v = new HomeSearchItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int hashCode() {
        // Equals 31^5 times super.hashCode(), plus 1 if a listener is set, with int overflow
        // wrapping; for example, a super hash of 1 and a listener give 28629152.
        return 31 * (31 * (31 * (31 * (31 * super.hashCode())))) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill every grid column.
        return totalSpanCount;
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
     * Only the view's listener field is cleared; the listener already set on the container is left
     * as it is.
     */
    @Override
    public final void unbind(Object object) {
        ((HomeSearchItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeSearchItemViewModel_{" +
                "clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
