/*
 * Custom view for one aspect ratio entry: it inflates the ratio item layout, looks up the icon,
 * the icon container and the title, and wraps them in a binding, throwing if any of them is
 * missing. It also holds the ratio option, the selection flag and the click listener that callers
 * set, and getRatio throws until setRatio has been called. sizePx is 32dp converted to pixels.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RatioItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;


import views.ViewFinder;

public final class RatioItemView extends FrameLayout {
    public final RatioItemBinding binding;
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public AspectRatioOption ratio;
    public final int sizePx;

    public RatioItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching and then added by hand, so the layout root becomes a child of
        // this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.ratio_item_view, this, false);
        addView(view);
        // missingId follows the lookup in progress, so the exception names the first view that was
        // not found.
        int missingId = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.icon, view);
        if (icon != null) {
            missingId = R.id.icon_layout;
            FrameLayout iconLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.icon_layout, view);
            if (iconLayout != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                if (title != null) {
                    this.binding = new RatioItemBinding(root, icon, iconLayout, root, title, 6);
                    // 32dp in pixels, rounded; for example, at a density of 2.625 this gives
                    // round(84.0) = 84.
                    this.sizePx = Math.round(32 * context.getResources().getDisplayMetrics().density);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final AspectRatioOption getRatio() {
        AspectRatioOption ratioOption = this.ratio;
        if (ratioOption != null) {
            return ratioOption;
        }
        // Throws when setRatio has not been called yet, so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("ratio");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public final void setRatio(AspectRatioOption ratioOption) {
        Intrinsics.checkNotNullParameter(ratioOption, "<set-?>");
        this.ratio = ratioOption;
    }
}
