/*
 * Describes one gallery category item in an Epoxy list and moves its state onto a
 * GalleryCategoryItemView in two steps. The title, itemSelected and clickListener setters record
 * values on the model, and bind copies them into the view's fields. handlePostBind then pushes
 * those fields onto the label text, the root's selected state and the view's click listener. addTo
 * rejects a model whose title was never set, and equals and hashCode cover the same three values
 * so Epoxy can diff models and skip unchanged ones.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import binding.LabelBinding;

import java.util.BitSet;

public final class GalleryCategoryItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Records which setters were called; only bit 0, set by title(), is read, and only in addTo.
     */
    public final BitSet setProperties = new BitSet(3);
    public String title;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePostBind(Object object, int position) {
        GalleryCategoryItemView view = (GalleryCategoryItemView) object;
        // Reads the view's fields rather than the model's, so bind must have run first for this
        // view; the validation call first rejects a model that was changed during binding, as its
        // message states.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        LabelBinding binding = view.binding;
        binding.hint.setText(view.title);
        binding.getRoot().setSelected(view.itemSelected);
        // Installs the stored listener on the view itself, so a click on any part of the chip
        // reaches it.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The title check runs only after the model has been handed to the controller, so a
        // missing title surfaces when the controller adds models, not when the model is built.
        if (!setProperties.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        GalleryCategoryItemView view = (GalleryCategoryItemView) object;
        // With no previous model of the same class there is nothing to diff, so every field is
        // copied; otherwise only fields that differ from the previous model are re-set.
        if (!(previousModel instanceof GalleryCategoryItemViewModel)) {
            // setTitle on the view rejects null, so the model's title must be non-null by the time
            // it is bound.
            view.setTitle(this.title);
            view.setItemSelected(this.itemSelected);
            view.setClickListener(this.clickListener);
        } else {
            GalleryCategoryItemViewModel that = (GalleryCategoryItemViewModel) previousModel;

            // Null-safe string comparison: a change from "Photos" to "Videos", or from null to any
            // title, re-sets the title.
            if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
                view.setTitle(this.title);
            }

            if (this.itemSelected != that.itemSelected) {
                view.setItemSelected(this.itemSelected);
            }

            // Listeners count as changed only when one is null and the other is not, matching
            // equals and hashCode; swapping one non-null listener for another leaves the view's
            // field as it was.
            if (this.clickListener == null != (that.clickListener == null)) {
                view.setClickListener(this.clickListener);
            }

        }
    }

    /**
     * Clears the view's listener field when it is unbound, so a recycled view does not keep this
     * model's listener field.
     */
    @Override
    public final void unbind(Object object) {
        ((GalleryCategoryItemView) object).setClickListener(null);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new GalleryCategoryItemView(parent.getContext());
        // -2 is wrap content in both directions, so the item is only as large as its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    /**
     * Compares super.equals, then title, itemSelected and whether a listener is present; hashCode
     * mixes the same values, so equal models hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GalleryCategoryItemViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            GalleryCategoryItemViewModel that = (GalleryCategoryItemViewModel) other;
            if (!(this.title == null ? that.title == null : this.title.equals(that.title))) {
                return false;
            } else if (this.itemSelected != that.itemSelected) {
                return false;
            } else {
                return (this.clickListener == null) == (that.clickListener == null);
            }
        }
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        // Rejects a model that was altered between being added to the controller and being bound,
        // as the message states.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Copies every field unconditionally, unlike the two-argument bind, which diffs against a
     * previous model.
     */
    @Override
    public final void bind(Object object) {
        GalleryCategoryItemView view = (GalleryCategoryItemView) object;
        view.setTitle(this.title);
        view.setItemSelected(this.itemSelected);
        view.setClickListener(this.clickListener);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in code by buildView, so there is no layout resource, and asking for
        // one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each item fill a whole row of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Worked example: with title "" (hash 0), itemSelected true and a listener set, the result
        // is ((C + 0) * 31 + 1) * 31 + 1, where C is super.hashCode() multiplied by 31 five times;
        // int arithmetic wraps on overflow.
        int combined = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String title = this.title;
        return ((combined + (title != null ? title.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GalleryCategoryItemViewModel_{title_String=" + this.title + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    // The setters Epoxy's annotation processor writes; title is required (bit 0).

    @Override
    public final GalleryCategoryItemViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final GalleryCategoryItemViewModel title(String title) {
        // Setting bit 0 is what lets addTo pass, and it is set even when the title passed is null.
        setProperties.set(0);
        // onMutation is called before the write, so the Epoxy base class can reject a change to a
        // model that is already added.
        onMutation();
        this.title = title;
        return this;
    }

    public final GalleryCategoryItemViewModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final GalleryCategoryItemViewModel clickListener(com.airbnb.epoxy.OnModelClickListener listener) {
        onMutation();
        // A non-null listener is wrapped so it can be stored and installed as the view's plain
        // click listener; null clears it.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
