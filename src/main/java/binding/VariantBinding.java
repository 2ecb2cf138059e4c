/*
 * Stores six views from one of several layouts in generic slots (root, start and end icons,
 * action, content, title), with an int variant naming the layout. Two constructors take the
 * variant as an argument; the others fix it at 0, 7, 8 or 11. The typed getters cast rootView to
 * the layout class a caller expects. Every branch of their switch casts the same view, so success
 * depends only on the root's actual class.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import v4.ViewBinding;

public final class VariantBinding implements ViewBinding {
    public final View startIcon;

    public final View endIcon;

    public final View actionView;

    public final View contentView;
    public final View titleView;
    public final View rootView;
    // Identifies the layout this binding was created for.
    public final int variant;

    public VariantBinding(View view, View view2, View view3, View view4, View view5, View view6, int variant) {
        this.variant = variant;
        this.rootView = view;
        this.startIcon = view2;
        this.endIcon = view3;
        this.actionView = view4;
        this.contentView = view5;
        this.titleView = view6;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * For example, a binding from the FrameLayout-rooted constructor (variant 7) passes this cast.
     * One built with a ConstraintLayout root (variant 0) throws ClassCastException here.
     */
    public final FrameLayout getFrameLayout() {
        int variant = this.variant;
        View view = this.rootView;
        switch (variant) {
            case 2:
                return (FrameLayout) view;
            case 3:
                return (FrameLayout) view;
            default:
                return (FrameLayout) view;
        }
    }

    /**
     * Only bindings whose root is a ConstraintLayout pass this cast, such as those built by the
     * variant 0 and variant 11 constructors.
     */
    public final ConstraintLayout getConstraintLayout() {
        int variant = this.variant;
        View view = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) view;
            case 4:
                return (ConstraintLayout) view;
            default:
                return (ConstraintLayout) view;
        }
    }

    /**
     * If a caller passes a TextView and two ImageViews in positions two to four, Java picks this
     * overload over the all-View one as more specific. The text view then lands in actionView
     * rather than startIcon.
     */
    public VariantBinding(View view, TextView textView, ImageView imageView, ImageView imageView2, View view2, View view3, int variant) {
        this.variant = variant;
        this.rootView = view;
        this.actionView = textView;
        this.startIcon = imageView;
        this.endIcon = imageView2;
        this.contentView = view2;
        this.titleView = view3;
    }

    /**
     * Variant 11: the first argument becomes actionView, and the ConstraintLayout passed second is
     * the root.
     */
    public VariantBinding(View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView, ImageView imageView, ImageView imageView2) {
        this.variant = 11;
        this.actionView = view;
        this.rootView = constraintLayout;
        this.contentView = frameLayout;
        this.titleView = textView;
        this.startIcon = imageView;
        this.endIcon = imageView2;
    }

    public VariantBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageButton imageButton, ImageView imageView2, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.startIcon = imageView;
        this.actionView = imageButton;
        this.endIcon = imageView2;
        this.contentView = epoxyRecyclerView;
        this.titleView = toolbar;
    }

    public VariantBinding(View rootView, ImageView startIcon, CardView actionView, FrameLayout contentView, TextView titleView, ImageView endIcon) {
        this.variant = 8;
        this.rootView = rootView;
        this.startIcon = startIcon;
        this.actionView = actionView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.endIcon = endIcon;
    }

    /**
     * Variant 7: a LinearLayout serves as startIcon, and the two Epoxy lists fill contentView and
     * endIcon.
     */
    public VariantBinding(FrameLayout rootView, LinearLayout startIcon, EpoxyRecyclerView contentView, EpoxyRecyclerView endIcon, TextView actionView, TextView titleView) {
        this.variant = 7;
        this.rootView = rootView;
        this.startIcon = startIcon;
        this.contentView = contentView;
        this.endIcon = endIcon;
        this.actionView = actionView;
        this.titleView = titleView;
    }

}
