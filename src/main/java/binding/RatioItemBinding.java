/*
 * Holds one ratio item's views under generic names: the icon as contentView, the icon frame as
 * accessory and the title as labelView. It keeps two ConstraintLayouts apart, container and
 * rootView.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

/**
 * One crop ratio item (R.layout.ratio_item_view), as RatioItemView binds it: the first commit's
 * SliderPanelBinding (its variant 6) is this binding, but that file belongs to the editor area and
 * is not in the build.
 */
public final class RatioItemBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView contentView;
    public final FrameLayout accessory;
    public final View rootView;
    public final TextView labelView;
    public final int variant;

    public RatioItemBinding(ConstraintLayout container, ImageView icon, FrameLayout iconLayout, ConstraintLayout root, TextView title, int variant) {
        this.container = container;
        this.contentView = icon;
        this.accessory = iconLayout;
        this.rootView = root;
        this.labelView = title;
        this.variant = variant;
    }

    /**
     * getRoot returns rootView, the constructor's fourth argument, not container, the first.
     * Callers that pass the same layout for both get the same view either way.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
