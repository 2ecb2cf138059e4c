/*
 * Holds the views of one plan row so a list adapter can fill in the name, prices, discount,
 * promotion and description and set the checkbox per item. The caller finds and passes every view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBinding;

/** One plan row (R.layout.view_subscription_item), bound by ProductListAdapter. */
public final class SubscriptionItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final View checkbox;
    public final ConstraintLayout subscriptionLayout;
    /**
     * subscriptionPrice is a FrameLayout, not the TextView tvSubscriptionPrice; the two names
     * differ only by prefix.
     */
    public final FrameLayout subscriptionPrice;
    public final TextView tvDescription;
    public final TextView tvDiscountPercent;
    public final TextView tvDiscountPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvPromoted;
    public final TextView tvSubscriptionName;
    public final TextView tvSubscriptionPrice;

    /**
     * Eleven parameters, seven of them TextViews in sequence, map to fields by position. Swapping
     * two TextView arguments compiles but shows text in the wrong place.
     */
    public SubscriptionItemBinding(FrameLayout root, View checkbox, ConstraintLayout subscriptionLayout, FrameLayout subscriptionPrice,
                                   TextView tvDescription, TextView tvDiscountPercent, TextView tvDiscountPrice,
                                   TextView tvOriginalPrice, TextView tvPromoted, TextView tvSubscriptionName,
                                   TextView tvSubscriptionPrice) {
        this.root = root;
        this.checkbox = checkbox;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.tvDescription = tvDescription;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoted = tvPromoted;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
