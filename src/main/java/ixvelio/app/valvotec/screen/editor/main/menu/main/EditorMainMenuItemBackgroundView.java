/*
 * Row view that inflates its layout into itself, finds five child views (eye, lock and replace
 * icons, thumbnail and title) and keeps them in a ThumbnailMenuBinding. Its clickListener,
 * eyeShow, item and locked fields are plain state, and setting them does not touch any child view.
 * EditorMainMenuItemBackgroundViewModel writes these fields in bind and reads them back in
 * handlePostBind, which is where the icons, label and listeners actually change.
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
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMainMenuItemBackgroundView extends ConstraintLayout {
    /**
     * Assigned once, at the end of a successful constructor; if a child view is missing,
     * construction throws instead of leaving this null.
     */
    public final ThumbnailMenuBinding _binding;
    public OnClickListener clickListener;
    /**
     * The constructor starts this at true while the model defaults to false, and the model's bind
     * writes its own value over it.
     */
    public boolean eyeShow;
    /**
     * Null until setItem runs, and getItem throws in that state, so handlePostBind relies on bind
     * having set it first.
     */
    public EditorMenuBackgroundItem item;
    /**
     * Has no getter; the model's post-bind step reads this field directly to pick the lock icon.
     */
    public boolean locked;

    public EditorMainMenuItemBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_background_view, this);
        // id always names the view currently being looked up, so when a lookup returns null the
        // exception below can report which one.
        int id = R.id.ic_eye;
        ImageView icEye = (ImageView) ViewFinder.findChildViewById(R.id.ic_eye, this);
        if (icEye != null) {
            id = R.id.ic_lock;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.ic_lock, this);
            if (imageView != null) {
                id = R.id.ic_replace;
                ImageView icReplace = (ImageView) ViewFinder.findChildViewById(R.id.ic_replace, this);
                if (icReplace != null) {
                    id = R.id.icon;
                    EditorMenuThumbnailImageView icon = (EditorMenuThumbnailImageView) ViewFinder.findChildViewById(R.id.icon, this);
                    if (icon != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, this);
                        if (title != null) {
                            ThumbnailMenuBinding binding = new ThumbnailMenuBinding(this, icEye, imageView, icReplace, icon, title);
                            this._binding = binding;
                            this.eyeShow = true;
                            this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. If, say, ic_lock is missing, id still holds
        // R.id.ic_lock and the message ends with its resource name.
        String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEyeShow() {
        return this.eyeShow;
    }

    public final EditorMenuBackgroundItem getItem() {
        EditorMenuBackgroundItem item = this.item;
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
     * A null argument fails the Kotlin null check with a NullPointerException.
     */
    public final void setItem(EditorMenuBackgroundItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
