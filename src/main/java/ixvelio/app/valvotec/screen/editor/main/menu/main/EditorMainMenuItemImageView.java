/*
 * Row view that inflates its layout into itself, finds five child views (eye, lock and moving
 * icons, thumbnail and title) and keeps them in a ThumbnailMenuBinding. The clickListener,
 * eyeShow, item and locked fields hold state only, and writing them leaves the child views as they
 * are. EditorMainMenuItemImageViewModel sets these fields in bind and reads them in
 * handlePostBind, where the thumbnail, label, icons and listeners are updated.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ThumbnailMenuBinding;

import am.ViewFinder;

import androidx.core.content.ContextCompat;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMainMenuItemImageView extends ConstraintLayout {
    /**
     * Set only at the end of a successful constructor; a missing child view makes construction
     * throw instead.
     */
    public final ThumbnailMenuBinding binding;
    public OnClickListener clickListener;
    /**
     * Starts at true here while the model defaults to false; the model's bind replaces it.
     */
    public boolean eyeShow;
    /**
     * Stays null until setItem, and getItem throws while it is null.
     */
    public EditorMenuImageItem item;
    /**
     * No getter exists; the model's post-bind step reads this field directly to choose the lock
     * drawable.
     */
    public boolean locked;

    public EditorMainMenuItemImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_image_view, this);
        // id is advanced before each lookup so that the failure path reports the first child view
        // that was not found.
        int id = R.id.ic_eye;
        ImageView icEye = (ImageView) ViewFinder.findChildViewById(R.id.ic_eye, this);
        if (icEye != null) {
            id = R.id.ic_lock;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.ic_lock, this);
            if (imageView != null) {
                id = R.id.ic_moving;
                ImageView icMoving = (ImageView) ViewFinder.findChildViewById(R.id.ic_moving, this);
                if (icMoving != null) {
                    id = R.id.icon;
                    EditorMenuThumbnailImageView icon = (EditorMenuThumbnailImageView) ViewFinder.findChildViewById(R.id.icon, this);
                    if (icon != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, this);
                        if (title != null) {
                            ThumbnailMenuBinding binding = new ThumbnailMenuBinding(this, icEye, imageView, icMoving, icon, title);
                            this.binding = binding;
                            this.eyeShow = true;
                            this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
        }

        // Only a failed lookup reaches here; for example, a missing ic_moving leaves id at
        // R.id.ic_moving, and its resource name goes into the message.
        String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEyeShow() {
        return this.eyeShow;
    }

    public final EditorMenuImageItem getItem() {
        EditorMenuImageItem item = this.item;
        if (item != null) {
            return item;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setEyeShow(boolean eyeShow) {
        this.eyeShow = eyeShow;
    }

    /**
     * Passing null fails the Kotlin null check and throws.
     */
    public final void setItem(EditorMenuImageItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
