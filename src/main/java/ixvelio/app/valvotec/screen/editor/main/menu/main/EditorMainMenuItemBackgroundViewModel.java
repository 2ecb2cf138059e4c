/*
 * Epoxy model that drives one EditorMainMenuItemBackgroundView row. Its builder setters record
 * item, locked, eyeShow and the click listener, and each calls onMutation so that Epoxy can reject
 * changes made after the model is added; addTo then requires that the item was set. bind copies
 * that state onto the view's fields: all of them on a first bind, and only the changed ones when a
 * previous model of this type is given. handlePostBind then pushes the view's state into the
 * thumbnail, label, lock and eye icons and listeners. equals and hashCode cover the same four
 * fields, with the listener counted only by whether it is present.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.settings.ThumbnailLoader;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import binding.ThumbnailMenuBinding;


import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMainMenuItemBackgroundViewModel extends EpoxyModel<Object> implements GeneratedModel<Object> {
    /**
     * Only bit 2 is ever set in this class, by item(); addTo reads it to confirm the item was
     * supplied.
     */
    public final BitSet requiredFields = new BitSet(4);
    public boolean locked = false;
    public boolean eyeShow = false;
    /**
     * Wraps the caller's OnModelClickListener as a View.OnClickListener the view can hold;
     * comparisons look only at whether it is null.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    public EditorMenuBackgroundItem item;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        // Throws if this model's hashCode no longer matches the one recorded when it was added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ThumbnailMenuBinding binding = ((EditorMainMenuItemBackgroundView) view)._binding;
        EditorMenuThumbnailImageView thumbnail = binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(thumbnail, "icon");
        // getItem throws unless bind already gave the view an item; the item's color and uri are
        // handed to ThumbnailLoader for the thumbnail.
        ThumbnailLoader.loadThumbnail(thumbnail, ((EditorMainMenuItemBackgroundView) view).getItem().getColor(), ((EditorMainMenuItemBackgroundView) view).getItem().getUri());
        String title = ((EditorMainMenuItemBackgroundView) view).getItem().getTitle();
        binding.label.setText(title);
        ((EditorMainMenuItemBackgroundView) view).setOnClickListener(((EditorMainMenuItemBackgroundView) view).clickListener);
        binding.endIcon.setOnClickListener(((EditorMainMenuItemBackgroundView) view).clickListener);
        ImageView icon = binding.centerIcon;
        int iconRes;
        // The view's locked flag picks the closed or open lock drawable for the center icon.
        if (((EditorMainMenuItemBackgroundView) view).locked) {
            iconRes = R.drawable.ic_lock_black_24dp;
        } else {
            iconRes = R.drawable.ic_unlock_black_24dp;
        }

        icon.setImageResource(iconRes);
        icon = binding.startIcon;
        // The eye drawable for the start icon follows eyeShow in the same way: shown when true,
        // hidden when false.
        if (((EditorMainMenuItemBackgroundView) view).getEyeShow()) {
            iconRes = R.drawable.ic_eye_show_black_24dp;
        } else {
            iconRes = R.drawable.ic_eye_hidden_black_24dp;
        }

        icon.setImageResource(iconRes);
        binding.centerIcon.setOnClickListener(((EditorMainMenuItemBackgroundView) view).clickListener);
        binding.startIcon.setOnClickListener(((EditorMainMenuItemBackgroundView) view).clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's current hash, which the pre- and post-bind checks later compare
        // against.
        addWithDebugValidation(controller);
        // An item must have been set before the model is added.
        if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        // Without a same-type previous model nothing can be diffed, so every field is written,
        // with the item last.
        if (!(previousModel instanceof EditorMainMenuItemBackgroundViewModel)) {
            ((EditorMainMenuItemBackgroundView) view).setClickListener(this.clickListener);
            ((EditorMainMenuItemBackgroundView) view).setEyeShow(this.eyeShow);
            ((EditorMainMenuItemBackgroundView) view).setLocked(this.locked);
            ((EditorMainMenuItemBackgroundView) view).setItem(this.item);
        } else {
            EditorMainMenuItemBackgroundViewModel previous = (EditorMainMenuItemBackgroundViewModel) previousModel;
            boolean listenerMissing;
            if (this.clickListener == null) {
                listenerMissing = true;
            } else {
                listenerMissing = false;
            }

            // Matching equals, the listener is compared only by presence: old null and new
            // non-null writes the new one, while two non-null listeners write nothing.
            if (listenerMissing != (previous.clickListener == null)) {
                ((EditorMainMenuItemBackgroundView) view).setClickListener(this.clickListener);
            }

            if (this.eyeShow != previous.eyeShow) {
                ((EditorMainMenuItemBackgroundView) view).setEyeShow(this.eyeShow);
            }

            if (this.locked != previous.locked) {
                ((EditorMainMenuItemBackgroundView) view).setLocked(this.locked);
            }

            EditorMenuBackgroundItem item = this.item;
            EditorMenuBackgroundItem previousItem = previous.item;
            // Items are compared with equals, and a null on either side counts as a change only
            // when the other side is non-null.
            if (item != null) {
                if (!item.equals(previousItem)) {
                    ((EditorMainMenuItemBackgroundView) view).setItem(this.item);
                }
            } else if (previousItem != null) {
                ((EditorMainMenuItemBackgroundView) view).setItem(this.item);
            }
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof EditorMainMenuItemBackgroundViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            EditorMainMenuItemBackgroundViewModel that = (EditorMainMenuItemBackgroundViewModel) other;
            that.getClass();
            // Fields are checked in the order locked, eyeShow, item, then listener presence,
            // stopping at the first difference.
            if (this.locked != that.locked) {
                return false;
            } else if (this.eyeShow != that.eyeShow) {
                return false;
            } else {
                EditorMenuBackgroundItem item = this.item;
                if (item != null) {
                    if (!item.equals(that.item)) {
                        return false;
                    }
                } else if (that.item != null) {
                    return false;
                }

                boolean listenerMissing;
                if (this.clickListener == null) {
                    listenerMissing = true;
                } else {
                    listenerMissing = false;
                }

                boolean otherListenerMissing;
                if (that.clickListener == null) {
                    otherListenerMissing = true;
                } else {
                    otherListenerMissing = false;
                }

                if (listenerMissing != otherListenerMissing) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final void bind(Object view) {
        ((EditorMainMenuItemBackgroundView) view).setClickListener(this.clickListener);
        ((EditorMainMenuItemBackgroundView) view).setEyeShow(this.eyeShow);
        ((EditorMainMenuItemBackgroundView) view).setLocked(this.locked);
        ((EditorMainMenuItemBackgroundView) view).setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        EditorMainMenuItemBackgroundView view = new EditorMainMenuItemBackgroundView(context, (AttributeSet) null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the parent's width and is
        // as tall as its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        int lockedHash;
        if (this.locked) {
            lockedHash = 1;
        } else {
            lockedHash = 0;
        }

        // Worked example: with superHash 0, locked true and eyeShow true this is ((0+1)*31+1)*31 =
        // 992; a null item then gives 992*31 = 30752, and a present listener makes the result
        // 30753. Overflow wraps as in normal int arithmetic.
        int result = ((superHash * 31 * 31 * 31 * 31 * 31 + lockedHash) * 31 + (this.eyeShow ? 1 : 0)) * 31;
        EditorMenuBackgroundItem item = this.item;
        int itemHash;
        if (item != null) {
            itemHash = item.hashCode();
        } else {
            itemHash = 0;
        }

        result = (result + itemHash) * 31;
        int listenerHash;
        if (this.clickListener != null) {
            listenerHash = 1;
        } else {
            listenerHash = 0;
        }

        return result + listenerHash;
    }

    @Override
    public final int getDefaultLayout() {
        // Rows are built in code by buildView, so there is no layout resource to return, and this
        // throws if it is asked for one.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole line in a grid layout.
        return spanCount;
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
    public final void unbind(Object view) {
        ((EditorMainMenuItemBackgroundView) view).setClickListener((android.view.View.OnClickListener) null);
    }

    @Override
    public final String toString() {
        String description = "EditorMainMenuItemBackgroundViewModel_{locked_Boolean=" + this.locked + ", eyeShow_Boolean=" + this.eyeShow + ", item_EditorMenuBackgroundItem=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}";
        return description + super.toString();
    }

    // The generated builder setters the layer list's controller calls.
    public final EditorMainMenuItemBackgroundViewModel item(EditorMenuBackgroundItem item) {
        // Sets bit 2 before storing, so even a null item satisfies addTo's check.
        requiredFields.set(2);
        onMutation();
        this.item = item;
        return this;
    }

    public final EditorMainMenuItemBackgroundViewModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

    public final EditorMainMenuItemBackgroundViewModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public final EditorMainMenuItemBackgroundViewModel clickListener(OnModelClickListener<EditorMainMenuItemBackgroundViewModel, EditorMainMenuItemBackgroundView> clickListener) {
        onMutation();
        // A null argument clears the listener; otherwise a new wrapper is created on each call.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    public final EditorMainMenuItemBackgroundViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
