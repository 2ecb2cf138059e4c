/*
 * Epoxy model that drives one EditorMainMenuItemImageView row. Builder setters store item, locked,
 * eyeShow and a wrapped click listener, each after onMutation, and addTo insists that the item was
 * supplied. bind writes that state onto the view's fields, either all of them or, given a previous
 * model of this type, just the ones that differ. handlePostBind then loads the item's uri into the
 * thumbnail with Coil, sets the title and picks the lock and eye drawables. equals, hashCode and
 * toString take the fields in the order item, locked, eyeShow, listener, with the listener judged
 * only by presence.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import binding.ThumbnailMenuBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;


import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMainMenuItemImageViewModel extends EpoxyModel<Object> implements GeneratedModel<Object> {
    /**
     * Bit 0 is the only bit set here, by item(), and addTo checks it.
     */
    public final BitSet requiredFields = new BitSet(4);
    public boolean locked = false;
    public boolean eyeShow = false;
    /**
     * Adapts the caller's OnModelClickListener to a plain View.OnClickListener; only its presence
     * is compared.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    public EditorMenuImageItem item;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        // Fails if the model's hash changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ThumbnailMenuBinding binding = ((EditorMainMenuItemImageView) view).binding;
        EditorMenuThumbnailImageView thumbnail = binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(thumbnail, "icon");
        // getItem throws if the view was never given an item, so bind must run before this.
        Uri uri = ((EditorMainMenuItemImageView) view).getItem().getUri();
        ImageLoader imageLoader = Coil.imageLoader(thumbnail.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(thumbnail.getContext());
        requestBuilder.data(uri);
        requestBuilder.target(thumbnail);
        // The request loads asynchronously through the shared Coil loader, so the thumbnail may
        // change after this method returns.
        imageLoader.enqueue(requestBuilder.build());
        String title = ((EditorMainMenuItemImageView) view).getItem().getTitle();
        binding.label.setText(title);
        ((EditorMainMenuItemImageView) view).setOnClickListener(((EditorMainMenuItemImageView) view).clickListener);
        ImageView icon = binding.centerIcon;
        int iconRes;
        // locked selects the closed or open lock drawable for the center icon.
        if (((EditorMainMenuItemImageView) view).locked) {
            iconRes = R.drawable.ic_lock_black_24dp;
        } else {
            iconRes = R.drawable.ic_unlock_black_24dp;
        }

        icon.setImageResource(iconRes);
        icon = binding.startIcon;
        // eyeShow selects the shown or hidden eye drawable for the start icon.
        if (((EditorMainMenuItemImageView) view).getEyeShow()) {
            iconRes = R.drawable.ic_eye_show_black_24dp;
        } else {
            iconRes = R.drawable.ic_eye_hidden_black_24dp;
        }

        icon.setImageResource(iconRes);
        binding.centerIcon.setOnClickListener(((EditorMainMenuItemImageView) view).clickListener);
        binding.startIcon.setOnClickListener(((EditorMainMenuItemImageView) view).clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the current hash that the bind-time checks compare against.
        addWithDebugValidation(controller);
        // An item must have been set before the model is added.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        // Without a same-type previous model every field is written, the item before locked.
        if (!(previousModel instanceof EditorMainMenuItemImageViewModel)) {
            ((EditorMainMenuItemImageView) view).setClickListener(this.clickListener);
            ((EditorMainMenuItemImageView) view).setEyeShow(this.eyeShow);
            ((EditorMainMenuItemImageView) view).setItem(this.item);
            ((EditorMainMenuItemImageView) view).setLocked(this.locked);
        } else {
            EditorMainMenuItemImageViewModel previous = (EditorMainMenuItemImageViewModel) previousModel;
            boolean listenerMissing;
            if (this.clickListener == null) {
                listenerMissing = true;
            } else {
                listenerMissing = false;
            }

            // Only a change between null and non-null triggers a write, so swapping one non-null
            // listener for another writes nothing.
            if (listenerMissing != (previous.clickListener == null)) {
                ((EditorMainMenuItemImageView) view).setClickListener(this.clickListener);
            }

            if (this.eyeShow != previous.eyeShow) {
                ((EditorMainMenuItemImageView) view).setEyeShow(this.eyeShow);
            }

            EditorMenuImageItem item = this.item;
            EditorMenuImageItem previousItem = previous.item;
            // A null on one side counts as a change only when the other side is non-null;
            // otherwise the items are compared with equals.
            if (item != null) {
                if (!item.equals(previousItem)) {
                    ((EditorMainMenuItemImageView) view).setItem(this.item);
                }
            } else if (previousItem != null) {
                ((EditorMainMenuItemImageView) view).setItem(this.item);
            }

            if (this.locked != previous.locked) {
                ((EditorMainMenuItemImageView) view).setLocked(this.locked);
            }
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof EditorMainMenuItemImageViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            EditorMainMenuItemImageViewModel that = (EditorMainMenuItemImageViewModel) other;
            that.getClass();
            // After super.equals, the item is compared first, then locked, eyeShow and listener
            // presence, returning at the first mismatch.
            EditorMenuImageItem item = this.item;
            if (item != null) {
                if (!item.equals(that.item)) {
                    return false;
                }
            } else if (that.item != null) {
                return false;
            }

            if (this.locked != that.locked) {
                return false;
            } else if (this.eyeShow != that.eyeShow) {
                return false;
            } else {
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
        ((EditorMainMenuItemImageView) view).setClickListener(this.clickListener);
        ((EditorMainMenuItemImageView) view).setEyeShow(this.eyeShow);
        ((EditorMainMenuItemImageView) view).setItem(this.item);
        ((EditorMainMenuItemImageView) view).setLocked(this.locked);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        EditorMainMenuItemImageView view = new EditorMainMenuItemImageView(context, (AttributeSet) null);
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        // Worked example: with superHash 0, a null item, locked true, eyeShow false and a listener
        // present, the result goes 0, then 31, then 961, and finally 962.
        int result = superHash * 31 * 31 * 31 * 31 * 31;
        EditorMenuImageItem item = this.item;
        int itemHash;
        if (item != null) {
            itemHash = item.hashCode();
        } else {
            itemHash = 0;
        }

        result = (result + itemHash) * 31;
        result = (result + (this.locked ? 1 : 0)) * 31;
        result = (result + (this.eyeShow ? 1 : 0)) * 31;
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
        // Rows are created in code by buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The row takes every span, so it occupies a full line in a grid.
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
        ((EditorMainMenuItemImageView) view).setClickListener((android.view.View.OnClickListener) null);
    }

    @Override
    public final String toString() {
        String description = "EditorMainMenuItemImageViewModel_{item_EditorMenuImageItem=" + this.item + ", locked_Boolean=" + this.locked + ", eyeShow_Boolean=" + this.eyeShow + ", clickListener_OnClickListener=" + this.clickListener + "}";
        return description + super.toString();
    }

    // The generated builder setters the layer list's controller calls.
    public final EditorMainMenuItemImageViewModel item(EditorMenuImageItem item) {
        // Bit 0 is set even for a null item, which is enough for addTo's check.
        requiredFields.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    public final EditorMainMenuItemImageViewModel locked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

    public final EditorMainMenuItemImageViewModel eyeShow(boolean eyeShow) {
        onMutation();
        this.eyeShow = eyeShow;
        return this;
    }

    public final EditorMainMenuItemImageViewModel clickListener(OnModelClickListener<EditorMainMenuItemImageViewModel, EditorMainMenuItemImageView> clickListener) {
        onMutation();
        // null removes the listener; a non-null one gets a fresh wrapper on each call.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    public final EditorMainMenuItemImageViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
