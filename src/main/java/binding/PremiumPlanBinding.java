/*
 * Inflates the premium plan layout and passes its sixteen views to the constructor as final
 * fields, serving both the full plans screen and the one-plan dialog. Both inflate overloads end
 * in the three-argument one, which finds every view under the returned root. The screen or dialog
 * then fills texts, adapters and listeners through the fields and shows getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/**
 * The premium plan screen (R.layout.activity_premium_plan): the backdrop carousel, the plan list,
 * the subscribe button, the close button and the terms, restore ("feedback") and manage
 * ("view detail") links, all in one scroll view; the one-plan purchase dialog (PremiumPurchaseDialog)
 * binds it too, with its title, guideline, trial-day, "view all plans" and manage texts and its
 * progress (hidden on the plans screen).
 */
public final class PremiumPlanBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NestedScrollView scrollView;
    public final ViewPager2 backdropPager;
    public final RecyclerView rvSubscription;
    public final Button btnSubscribe;
    public final ImageButton ibClose;
    public final TextView tvTermAndPolicy;
    public final TextView feedback;
    public final TextView tvViewDetail;
    public final TextView tvTitle;
    public final TextView tvPurchaseGuideline;
    public final TextView tvDayFinal;
    public final TextView tvViewAllPlans;
    public final TextView tvSubscriptionAction;
    public final ProgressBar viewProgress;
    public final TextView tvAutoRenew;

    /**
     * Arguments map to fields purely by position, and many TextViews come in a row. Swapping two
     * of them still compiles but binds the wrong text to a field.
     */
    public PremiumPlanBinding(FrameLayout rootView, NestedScrollView scrollView, ViewPager2 backdropPager,
                              RecyclerView rvSubscription, Button btnSubscribe, ImageButton ibClose,
                              TextView tvTermAndPolicy, TextView feedback, TextView tvViewDetail, TextView tvTitle,
                              TextView tvPurchaseGuideline, TextView tvDayFinal, TextView tvViewAllPlans,
                              TextView tvSubscriptionAction, ProgressBar viewProgress, TextView tvAutoRenew) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.backdropPager = backdropPager;
        this.rvSubscription = rvSubscription;
        this.btnSubscribe = btnSubscribe;
        this.ibClose = ibClose;
        this.tvTermAndPolicy = tvTermAndPolicy;
        this.feedback = feedback;
        this.tvViewDetail = tvViewDetail;
        this.tvTitle = tvTitle;
        this.tvPurchaseGuideline = tvPurchaseGuideline;
        this.tvDayFinal = tvDayFinal;
        this.tvViewAllPlans = tvViewAllPlans;
        this.tvSubscriptionAction = tvSubscriptionAction;
        this.viewProgress = viewProgress;
        this.tvAutoRenew = tvAutoRenew;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent and false give a detached root, ready for the caller to set as content.
     * Without a parent, the root's XML layout params are not applied.
     */
    public static PremiumPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PremiumPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_premium_plan, parent, attachToParent);
        // The root is cast to FrameLayout, so the layout's top element must be one. If
        // attachToParent is true, root is the parent instead, and the cast then needs parent
        // itself to be a FrameLayout. findViewById returns null for any id not in the inflated
        // tree, and the constructor stores that null without checking, so code shared between the
        // screen and the dialog must allow for absent views.
        return new PremiumPlanBinding((FrameLayout) root, root.findViewById(R.id.scrollView), root.findViewById(R.id.backdropPager),
                root.findViewById(R.id.rvSubscription), root.findViewById(R.id.btnSubscribe), root.findViewById(R.id.ibClose),
                root.findViewById(R.id.tvTermAndPolicy), root.findViewById(R.id.feedback), root.findViewById(R.id.tvViewDetail),
                root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvPurchaseGuideline), root.findViewById(R.id.tvDayFinal),
                root.findViewById(R.id.tvViewAllPlans), root.findViewById(R.id.tvSubscriptionAction), root.findViewById(R.id.viewProgress),
                root.findViewById(R.id.tvAutoRenew));
    }
}
