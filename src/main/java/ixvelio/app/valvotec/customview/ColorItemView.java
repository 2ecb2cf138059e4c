/*
 * Card-based list item that inflates a color cell layout into itself. It locates an image view and
 * two selection background views and keeps them in a binding, then sets the card elevation and
 * corner radius from dimension resources. The color string, selection flag, icon size and click
 * listener are plain state held for the code that binds this item, and getColor fails if no color
 * was ever assigned.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import am.ViewFinder;

import binding.ColorItemBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemView extends CardView {
    /**
     * Assigned only when all three child views are found; otherwise the constructor throws, so a
     * built instance always has it.
     */
    public final ColorItemBinding binding;
    public View.OnClickListener clickListener;
    public String color;
    public boolean itemSelected;
    public float iconSizeDp = 40.0f;

    public ColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.snap_edit_color_item_view, this);
        // id always names the view being looked up next, so the exception at the end reports the
        // first child that was missing.
        int id = R.id.image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(R.id.image_view, this);
        if (shapeableImageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = ViewFinder.findChildViewById(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = ViewFinder.findChildViewById(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    this.binding = new ColorItemBinding(this, shapeableImageView, selectedBg1, selectedBg2);
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws UninitializedPropertyAccessException until setColor has been called; it never returns
     * null.
     */
    public final String getColor() {
        String str = this.color;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("color");
        throw null;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setColor(String str) {
        // A null argument is rejected before assignment, so color stays non-null once set.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.color = str;
    }

    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
