/*
 * Item view for the adjustment submenu: it inflates a layout holding an icon and a title, keeps
 * them in an IconTextBinding, and holds the title, icon id, selected flag and click listener that
 * the list model's bind stores and its post-bind step then applies to those children.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import am.ViewFinder;

import binding.IconTextBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class EditorAdjustmentItemView extends FrameLayout {
    public final IconTextBinding binding;

    public String title;

    /**
     * -1 marks no icon yet; the model's post-bind skips any non-positive id.
     */
    public int icon = -1;

    public boolean itemSelected;

    public OnClickListener clickListener;

    public final IconTextBinding getBinding() {
        return binding;
    }

    /**
     * Fails with Kotlin's uninitialized-property error when no title has been stored.
     */
    public final String getTitle() {
        String title = this.title;
        if (title != null)
            return title;
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    /**
     * Rejects null.
     */
    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.title = value;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final void setIcon(int value) {
        this.icon = value;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public EditorAdjustmentItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching so that addView adds it as this frame's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.editor_adjustment_item_view, this, false);
        addView(view);
        // Tracks which required child is missing, for the error message below.
        int i = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.icon, view);
        if (icon != null) {
            // The inflated root itself is the ConstraintLayout the binding keeps.
            ConstraintLayout layout = (ConstraintLayout) view;
            TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
            if (title != null) {
                this.binding = new IconTextBinding(icon, layout, title);
                this.icon = -1;
                return;
            }
            // Icon found but title missing, so the error names the title id.
            i = R.id.title;
        }
        // Either failed lookup ends construction with a NullPointerException naming the missing
        // view's resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
