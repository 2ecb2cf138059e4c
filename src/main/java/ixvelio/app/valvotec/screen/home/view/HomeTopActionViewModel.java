package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;

import binding.SearchBarBinding;
import app.crop.HashUtils;

/**
 * Model for the top action row. As with the search row, only the listener's null-ness counts for
 * equality and diffing.
 */
public final class HomeTopActionViewModel extends f0_2 implements n0_2 {
    public View.OnClickListener clickListener = null;

    @Override
    public final void a(Object object, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        HomeTopActionView view = (HomeTopActionView) object;
        s(position, "The model was changed during the bind call.");
        // The empty-state container and the take-photo area share the single listener stored on
        // the view.
        SearchBarBinding binding = view.binding;
        ((LinearLayout) binding.noImageContainer).setOnClickListener(view.clickListener);
        ((ConstraintLayout) binding.ivTakePhoto).setOnClickListener(view.clickListener);
    }

    @Override
    public final void c(x_2 modelCollector) {
        modelCollector.addInternal(this);
        d(modelCollector);
    }

    @Override
    public final void e(f0_2 previousModel, Object object) {
        HomeTopActionView view = (HomeTopActionView) object;
        if (!(previousModel instanceof HomeTopActionViewModel)) {
            view.setClickListener(this.clickListener);
        } else {
            HomeTopActionViewModel that = (HomeTopActionViewModel) previousModel;
            View.OnClickListener clickListener = this.clickListener;
            // Only a switch between set and unset re-applies the listener. Swapping one non-null
            // listener for another leaves the old one in place.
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
        // Different non-null listeners compare equal.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void f(Object object) {
        ((HomeTopActionView) object).setClickListener(clickListener);
    }

    @Override
    public final View h(ViewGroup parent) {
        View v = new HomeTopActionView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int hashCode() {
        // The listener contributes 0 or 1, in step with equals.
        return HashUtils.combineHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // The view is created in code by h(), so a layout id cannot be returned.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int position) {
        return position;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final f0_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Clears only the stored field. Both child listeners set in b() stay until the next bind.
     */
    @Override
    public final void r(Object object) {
        ((HomeTopActionView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTopActionViewModel_{" +
                "clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
