/*
 * Epoxy model that shows HomeTopActionView as a full-width row and carries one click listener. The
 * bind overloads copy the listener onto the view, and handlePostBind attaches it to two tappable
 * areas. unbind clears the view's field, and equals and hashCode count only whether a listener is
 * set.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import binding.HomeTopActionViewBinding;

public final class HomeTopActionViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Null until assigned; no other property affects equality.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        // Fails if the model was changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        HomeTopActionView view = (HomeTopActionView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The same listener is attached to the no-image container and to the take-photo area, so a
        // tap on either one reaches the same handler.
        HomeTopActionViewBinding binding = view.binding;
        ((LinearLayout) binding.noImageContainer).setOnClickListener(view.clickListener);
        ((ConstraintLayout) binding.ivTakePhoto).setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        HomeTopActionView view = (HomeTopActionView) object;
        // With no previous model of this type, the listener is pushed unconditionally.
        if (!(previousModel instanceof HomeTopActionViewModel)) {
            view.setClickListener(this.clickListener);
        } else {
            HomeTopActionViewModel that = (HomeTopActionViewModel) previousModel;
            View.OnClickListener clickListener = this.clickListener;
            // The listener is updated only when it switches between null and non-null; changing
            // from one non-null listener to another is skipped.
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
        if (!(o instanceof HomeTopActionViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeTopActionViewModel that = (HomeTopActionViewModel) o;
        // Two models with different non-null listeners compare equal.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        ((HomeTopActionView) object).setClickListener(clickListener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View v = new HomeTopActionView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int hashCode() {
        // Equals 31^5 times super.hashCode(), plus 1 when a listener is set; for example, a super
        // hash of 2 with no listener gives 57258302.
        return 31 * (31 * (31 * (31 * (31 * super.hashCode())))) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Makes the header span all grid columns.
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
     * Clears only the view's field; the listeners already attached to the two areas remain in
     * place.
     */
    @Override
    public final void unbind(Object object) {
        ((HomeTopActionView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTopActionViewModel_{" +
                "clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
