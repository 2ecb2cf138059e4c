/*
 * Epoxy list model for one text row of the editor's main menu, with its view built in code. The
 * controller fills item, locked, eyeShow and clickListener through the chainable setters, and
 * addTo refuses the model unless item was set. On binding, bind copies those four values onto the
 * EditorMainMenuItemTextView, and handlePostBind then reads them back from the view to fill its
 * title, content text style, lock and eye icons and click targets. equals and hashCode cover the
 * same four values, so Epoxy's diffing can tell when a row must be rebound.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.ThumbnailLoader;

import binding.VariantBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;


import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;

public final class EditorMainMenuItemTextViewModel
        extends EpoxyModel<Object>
        implements GeneratedModel<Object>
{

    // region models

    public final BitSet assignedFlags = new BitSet(4);

    /**
     * Required value; its setter marks bit 2 of assignedFlags, which addTo checks.
     */
    public EditorMenuTextItem item;

    // endregion


    // region states

    public boolean locked = false;

    public boolean eyeShow = false;

    /**
     * Stays null when clickListener(null) is passed; otherwise it holds the caller's
     * OnModelClickListener wrapped as a plain View listener.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    // endregion


    // region implements

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        EditorMainMenuItemTextView view = (EditorMainMenuItemTextView) object;
        // Epoxy check that the model was not mutated after being added to the controller; the cast
        // above only enforces the expected view type.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public final void handlePostBind(Object object, int position) {
        EditorMainMenuItemTextView view = (EditorMainMenuItemTextView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

        // Runs after bind, so every value read from the view here is the one bind has just stored.
        VariantBinding binding = view.binding;
        TextView overlay = (TextView) binding.titleView;
        overlay.setText(view.getItem().getTitle());
        TextView textView = (TextView) binding.contentView;
        // The content text takes the font and text style of the item's text item.
        ThumbnailLoader.applyFont(
            textView,
            view.getItem().getTextItem().getFont(),
            view.getItem().getTextItem().getTextStyle()
        );
        // An item text colour of 0xFFFFFFFF is drawn as 0xFFCCCCCC instead; any other colour is
        // used unchanged.
        textView.setTextColor(view.getItem().getTextItem().getTextColor() != 0xFFFFFFFF ? view.getItem().getTextItem().getTextColor() : 0xFFCCCCCC);
        view.setOnClickListener(view.clickListener);
        ImageView textView1 = (ImageView) binding.endIcon;
        // locked picks the lock drawable for the end icon and unlocked picks the open one; eyeShow
        // chooses the start icon the same way below.
        textView1.setImageResource(view.locked ? R.drawable.ic_lock_black_24dp : R.drawable.ic_unlock_black_24dp);
        ImageView textView2 = (ImageView) binding.startIcon;
        textView2.setImageResource(view.eyeShow ? R.drawable.ic_eye_show_black_24dp : R.drawable.ic_eye_hidden_black_24dp);
        // The row and both icons share one listener, so a tap on any of the three reaches the same
        // handler.
        textView1.setOnClickListener(view.clickListener);
        textView2.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model has already been added, so a missing item throws
        // IllegalStateException at that point.
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        EditorMainMenuItemTextView view = (EditorMainMenuItemTextView) object;
        // With no previous model of this type to diff against, all four values are pushed to the
        // view.
        if (!(previousModel instanceof EditorMainMenuItemTextViewModel)) {
            view.setClickListener(clickListener);
            view.setEyeShow(eyeShow);
            view.setLocked(locked);
            view.setItem(item);
            return;
        }
        EditorMainMenuItemTextViewModel that = (EditorMainMenuItemTextViewModel) previousModel;


        // Only a change between null and non-null reaches the view; replacing one non-null
        // listener with another is not re-sent here.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (eyeShow != that.eyeShow) {
            view.setEyeShow(eyeShow);
        }
        if (locked != that.locked) {
            view.setLocked(locked);
        }
        // Null-safe comparison: two null items count as equal, so no set call is made.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            view.setItem(item);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EditorMainMenuItemTextViewModel)) {
            return false;
        }
        // super.equals covers the base EpoxyModel state such as the id.
        if (!super.equals(object)) {
            return false;
        }
        EditorMainMenuItemTextViewModel that = (EditorMainMenuItemTextViewModel) object;
        if (locked != that.locked) {
            return false;
        }
        if (eyeShow != that.eyeShow) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // As in the diffing bind, only whether a listener is present counts, not which one.
        return (clickListener == null) == (that.clickListener == null);
    }

    /**
     * Full bind used when Epoxy has no previous model; it sets the four values in the same order
     * as the fallback branch of the diffing bind.
     */
    @Override
    public final void bind(Object object) {
        EditorMainMenuItemTextView view = (EditorMainMenuItemTextView) object;
        view.setClickListener(clickListener);
        view.setEyeShow(eyeShow);
        view.setLocked(locked);
        view.setItem(item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        EditorMainMenuItemTextView view = new EditorMainMenuItemTextView(context, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list's
        // width.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // The base hash is scaled by 31^5 before the four fields are folded in; e.g. base hash h,
        // locked true, eyeShow false, no item and a listener give h*31^8 + 29792, wrapping on int
        // overflow.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = result + (locked ? 1 : 0);
        result = 31 * result + (eyeShow ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Calling it is an error because buildView supplies the view and getViewType is overridden, so
     * no layout resource is needed.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returning the full span width makes each row take a whole line in a grid layout.
     */
    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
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

    /**
     * Drops only the view's stored listener; the child widgets keep theirs until the next
     * handlePostBind replaces them.
     */
    @Override
    public final void unbind(Object object) {
        EditorMainMenuItemTextView view = (EditorMainMenuItemTextView) object;
        view.setClickListener(null);
    }

    /**
     * Lists the four values followed by the base model's own text.
     */
    @Override
    public final String toString() {
        return "EditorMainMenuItemTextViewModel_{locked_Boolean=" + locked + ", eyeShow_Boolean=" + eyeShow + ", item_EditorMenuTextItem=" + item + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    // endregion

    // The generated builder setters the layer list's controller calls.
    public final EditorMainMenuItemTextViewModel item(EditorMenuTextItem item) {
        assignedFlags.set(2);
        // Lets Epoxy report a change made after the model was added; it is called before the field
        // is written.
        onMutation();
        this.item = item;
        return this;
    }

    public final EditorMainMenuItemTextViewModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

    public final EditorMainMenuItemTextViewModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public final EditorMainMenuItemTextViewModel clickListener(OnModelClickListener<EditorMainMenuItemTextViewModel, EditorMainMenuItemTextView> clickListener) {
        onMutation();
        // Wrapping adapts the model-aware listener to the View click listener that the row and
        // icons receive.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    /**
     * Returns this model so setter chains can continue after the id.
     */
    public final EditorMainMenuItemTextViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
