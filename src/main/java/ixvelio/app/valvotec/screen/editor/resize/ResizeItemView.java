/*
 * Inflates the resize option layout into itself and finds five required children: a container, a
 * preview frame, a title and two image views. It wraps them in a VariantBinding exposed as the
 * binding field. The view also stores a template item, a selection flag, a click listener and two
 * text values, gridCol and maxDimension, for code elsewhere to read and apply. If a child is
 * missing, the constructor throws and names it. Otherwise gridCol starts out as an empty string.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import am.ViewFinder;

import binding.VariantBinding;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeItemView extends ConstraintLayout {
    /**
     * Never null once built: the constructor sets it to an empty string and setGridCol rejects
     * null.
     */
    public String gridCol;
    /**
     * Unlike gridCol, it has no initial value and its setter accepts null.
     */
    public String maxDimension;
    public Template item;
    public boolean itemSelected;
    public final VariantBinding binding;
    public View.OnClickListener clickListener;

    public ResizeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        String gridCol2 = "";
        LayoutInflater.from(context).inflate(R.layout.layer_resize_item_view, this);

        // i tracks the ID being looked up, so the exception below can name the first missing
        // child.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.container, this);
        if (constraintLayout != null) {
            i = R.id.preview_container;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.preview_container, this);
            if (frameLayout != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.title, this);
                if (textView != null) {
                    i = R.id.view_original;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.view_original, this);
                    if (imageView != null) {
                        i = R.id.view_thumbnail;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.view_thumbnail, this);
                        if (imageView2 != null) {
                            // The binding receives the children in lookup order, after the root
                            // view.
                            this.binding = new VariantBinding(this, constraintLayout, frameLayout, textView, imageView, imageView2);
                            // Assigned only after every child is found, because a missing child
                            // throws before this point.
                            this.gridCol = gridCol2;
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, with i holding that failed ID.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    /**
     * Throws if setItem has never run, so the item must be set before any code reads it.
     */
    public final Template getItem() {
        Template template = this.item;
        if (template != null) {
            return template;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setGridCol(String str) {
        // Kotlin's null check: a null argument throws instead of being stored.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gridCol = str;
    }

    public final void setItem(Template template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.item = template;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public final void setMaxDimension(String str) {
        // No null check, so maxDimension can be cleared to null.
        this.maxDimension = str;
    }
}
