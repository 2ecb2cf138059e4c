/*
 * Epoxy list model for one icon-and-label item of the adjustment submenu, with its view built in
 * code. The controller sets title, icon, itemSelected and clickListener through chainable setters,
 * and addTo requires a title. bind stores these values on the EditorAdjustmentItemView, and
 * handlePostBind then reads them back from the view to set the icon image, label text, selected
 * state and root click listener. equals and hashCode use the same four values to decide when
 * diffing must rebind.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import android.view.View;
import android.view.ViewGroup;

import binding.IconTextBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class AdjustItemViewModel
        extends EpoxyModel
        implements GeneratedModel {

    // region models

    public final BitSet assignedFlags = new BitSet(4);

    /**
     * Required: its setter marks bit 0 of assignedFlags, which addTo checks; a null title passes
     * that check but is rejected by the view's setTitle at bind time.
     */
    public String title;

    /**
     * Drawable resource id; the default 0 makes handlePostBind leave the icon image as it was.
     */
    public int icon = 0;

    // endregion

    // region states

    public boolean itemSelected = false;

    /**
     * Applied only to the item's root view.
     */
    public View.OnClickListener clickListener = null;

    // endregion

    public AdjustItemViewModel id(CharSequence key) {
        // Returns this model so setters can keep chaining after the id.
        super.id(key);
        return this;
    }

    public AdjustItemViewModel title(String title) {
        assignedFlags.set(0);
        // Lets Epoxy report a change made after the model was added to a controller.
        onMutation();
        this.title = title;
        return this;
    }

    public AdjustItemViewModel icon(int icon) {
        onMutation();
        this.icon = icon;
        return this;
    }

    public AdjustItemViewModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public AdjustItemViewModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    // region implements

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        EditorAdjustmentItemView view = (EditorAdjustmentItemView) object;
        // Only validates the model; nothing is drawn before bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position
        );
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        EditorAdjustmentItemView view = (EditorAdjustmentItemView) object;
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.",
                position
        );

        // Boxed so a non-positive id can become null; both the view's initial -1 and the model's
        // default 0 skip setImageResource.
        Number iconRes = view.icon;
        if (!(iconRes.intValue() > 0)) {
            iconRes = null;
        }
        IconTextBinding binding = view.binding;
        if (iconRes != null)
            binding.icon.setImageResource(iconRes.intValue());

        // getTitle throws if bind never stored a title.
        binding.label
                .setText(view.getTitle());
        // Root and icon take the same selected state so their selected-state drawables switch
        // together.
        binding.rootView
                .setSelected(view.itemSelected);
        binding.icon
                .setSelected(view.itemSelected);
        binding.rootView
                .setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the model is added, so a missing title throws IllegalStateException at that
        // point.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        EditorAdjustmentItemView view = (EditorAdjustmentItemView) object;
        // No comparable previous model: every value is pushed to the view.
        if (!(previousModel instanceof AdjustItemViewModel)) {
            view.setIcon(icon);
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setTitle(title);
            return;
        }
        AdjustItemViewModel that = (AdjustItemViewModel) previousModel;
        if (icon != that.icon) {
            view.setIcon(icon);
        }
        // A swap between two non-null listeners is not re-sent; only a change of presence is.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
        }
        // Null-safe string comparison; two null titles count as equal.
        if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
            view.setTitle(title);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AdjustItemViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        AdjustItemViewModel that = (AdjustItemViewModel) object;
        if ((title != null) ? !title.equals(that.title) : (that.title != null)) {
            return false;
        }
        if (icon != that.icon) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        // Listeners affect equality only through their presence.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        EditorAdjustmentItemView view = (EditorAdjustmentItemView) object;
        view.setIcon(this.icon);
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        // Same order as the full-push branch of the diffing bind.
        view.setTitle(title);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EditorAdjustmentItemView view =
                new EditorAdjustmentItemView(parent.getContext());
        // -2 on both sides is WRAP_CONTENT, so the item sizes to its icon and label.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The base hash is scaled by 31^5 before the title; e.g. base hash h, null title, icon 7,
        // selected and a listener give h*31^8 + 6759, wrapping on int overflow.
        result = 31 * 31 * 31 * 31 * 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + icon;
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView and getViewType returns 0, so no layout resource is looked up.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // Takes the full span width.
        return width;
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

    @Override
    public final void unbind(Object object) {
        EditorAdjustmentItemView view = (EditorAdjustmentItemView) object;
        // Clears the stored listener only; the root view keeps its own until the next post-bind
        // replaces it.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        // Field values followed by the base model's text.
        return "AdjustItemViewModel_{title_String=" + title + ", icon_Int=" + icon + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
    // endregion
}
