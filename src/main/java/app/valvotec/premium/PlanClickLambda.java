/*
 * One click listener class serves several buttons of the premium purchase dialog, and the selector
 * given at construction picks which action onClick runs against the shared dialog fragment. The
 * actions log an analytics event, open a URL in a viewing activity, call the dialog's view model
 * to refresh or to start billing, or close the dialog or its hosting activity. The listener keeps
 * no state besides the fragment and the selector, so each button gets its own instance.
 */
package app.valvotec.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.core.os.BundleKt;
import app.analytics.Analytics;
import kotlin.Pair;
import appcontext.AppContext;
import logging.Logging;
import app.model.BillingPlan;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;

public final class PlanClickLambda implements View.OnClickListener {
    // Chooses which button's action this listener runs.
    public final int selector;
    public final PremiumPurchaseDialog fragment;

    /**
     * Selector values 0 to 5 pick a specific action; any other value falls to the default branch,
     * which opens the subscription-management URL.
     */
    public PlanClickLambda(PremiumPurchaseDialog fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p) {
        switch (this.selector) {
            case 0: {
                PremiumPurchaseDialog dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                Analytics.getAnalytics().logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                // The URL comes from a string resource, and the VIEW action lets the system choose
                // which app handles it.
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(dialog.getString(R.string.terms_and_policy_url)));
                // If no activity can handle the intent, startActivity throws
                // ActivityNotFoundException; the exception is logged and the click does nothing
                // else.
                try {
                    dialog.startActivity(i);
                    return;
                } catch (Exception exception) {
                    Logging.INSTANCE.error(exception);
                    return;
                }
            }
            // Selectors 1 and 2 run the same path: log the restore event, then call
            // refreshSubscription on the dialog's view model.
            case 1: {
                PremiumPurchaseDialog dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                Analytics.getAnalytics().logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle);
                dialog.getViewModel().refreshSubscription();
                return;
            }
            case 2: {
                PremiumPurchaseDialog dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                Analytics.getAnalytics().logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle);
                dialog.getViewModel().refreshSubscription();
                return;
            }
            case 3: {
                PremiumPurchaseDialog dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The offer id of the dialog's current product is sent as the product_id analytics
                // parameter before billing starts.
                BillingPlan plan = dialog.getProduct();
                Pair[] params = {new Pair("product_id", plan.getOfferId())};
                Bundle bundle = new Bundle();
                bundle.putAll(BundleKt.bundleOf(params));
                Analytics.getAnalytics().logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle);
                SubscriptionViewModel subscriptionViewModel = dialog.getViewModel();
                // Billing needs the hosting activity, and requireActivity throws
                // IllegalStateException if the fragment is not attached.
                FragmentActivity context = dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                subscriptionViewModel.launchBillingFlow(context, plan);
                return;
            }
            case 4: {
                PremiumPurchaseDialog dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The hosting activity is finished first, and the back event is logged afterwards.
                dialog.requireActivity().finish();
                Bundle bundle = new Bundle();
                Analytics.getAnalytics().logEvent("PREMIUM_PLAN_CLICK_BACK", bundle);
                return;
            }
            case 5: {
                PremiumPurchaseDialog dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state, where plain dismiss would throw.
                dialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                PremiumPurchaseDialog dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ValvoTecApplication application = ValvoTecApplication.instance;
                // The URL is read from the snap_edit shared preferences under
                // SUBSCRIPTION_MANAGEMENT_URL. A missing entry becomes an empty string, so
                // Uri.parse never receives null.
                String rawUrl = AppContext.get().getSharedPreferences("snap_edit", 0)
                        .getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(rawUrl == null ? "" : rawUrl));
                dialog.startActivity(intent);
                return;
            }
        }
    }
}
