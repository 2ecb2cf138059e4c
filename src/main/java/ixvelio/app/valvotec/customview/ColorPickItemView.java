/*
 * Card item for the color-pick entry. It inflates its layout into itself, requires the image view
 * to exist, and styles the card elevation and corners with the same dimensions as the color item.
 * It then uses the theme's selectable background as the foreground for touch feedback. The click
 * listener and icon size are held as plain state.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import am.ViewFinder;

import androidx.core.content.ContextCompat;

import ixvelio.app.valvotec.R;

public final class ColorPickItemView extends CardView {
    public View.OnClickListener clickListener;
    public float iconSizeDp = 40.0f;

    public ColorPickItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.ixvelio_color_pick_item_view, this);
        // The image view is only checked for presence and not kept; if it is missing, construction
        // fails with its resource name.
        if (((ShapeableImageView) ViewFinder.findChildViewById(R.id.image_view, this)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
        }
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
        TypedValue typedValue = new TypedValue();
        // Passing true resolves any reference chain, so typedValue.resourceId holds the drawable
        // resource that becomes the foreground.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        int resourceId = typedValue.resourceId;
        setForeground(ContextCompat.getDrawable(context, resourceId));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final float getIconSizeDp() {
        return this.iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }
}
