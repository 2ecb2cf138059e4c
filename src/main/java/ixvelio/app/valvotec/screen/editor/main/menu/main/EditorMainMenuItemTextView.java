/*
 * Row view that inflates its layout into itself, finds five child views (eye, lock and moving
 * icons, plus preview and title text views) and keeps them in a VariantBinding. clickListener,
 * eyeShow, item and locked are stored state only, and setting them does not update any child view.
 * The view shows nothing of that state until other code reads the fields and applies them to the
 * bound children.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.VariantBinding;

import am.ViewFinder;

import androidx.core.content.ContextCompat;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMainMenuItemTextView extends ConstraintLayout {
    /**
     * Assigned once, after every child view is found; construction throws rather than leaving it
     * null.
     */
    public final VariantBinding binding;
    public OnClickListener clickListener;
    /**
     * The constructor sets this to true.
     */
    public boolean eyeShow;
    public EditorMenuTextItem item;
    public boolean locked;

    public EditorMainMenuItemTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_text_view, this);
        // id follows each lookup, so the exception below can name the first view that is missing.
        int id = R.id.ic_eye;
        ImageView icEye = (ImageView) ViewFinder.findChildViewById(R.id.ic_eye, this);
        if (icEye != null) {
            id = R.id.ic_lock;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.ic_lock, this);
            if (imageView != null) {
                id = R.id.ic_moving;
                ImageView icMoving = (ImageView) ViewFinder.findChildViewById(R.id.ic_moving, this);
                if (icMoving != null) {
                    id = R.id.preview;
                    TextView preview = (TextView) ViewFinder.findChildViewById(R.id.preview, this);
                    if (preview != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, this);
                        if (title != null) {
                            // Unlike the thumbnail rows, this binding holds a second text view for
                            // the preview in place of an image; the last argument is passed as it
                            // stands.
                            VariantBinding binding = new VariantBinding(this, icEye, imageView, icMoving, preview, title, 6);
                            this.binding = binding;
                            this.eyeShow = true;
                            this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; for example, a missing preview leaves id at
        // R.id.preview, and its resource name ends the message.
        String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getEyeShow() {
        return this.eyeShow;
    }

    /**
     * Throws while item is null, that is, until setItem has run.
     */
    public final EditorMenuTextItem getItem() {
        EditorMenuTextItem item = this.item;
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
     * A null item fails the Kotlin null check and throws.
     */
    public final void setItem(EditorMenuTextItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
