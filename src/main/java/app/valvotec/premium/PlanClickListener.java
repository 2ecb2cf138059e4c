/*
 * Handles taps on the premium plan screen with one listener class that branches on the action code
 * fixed at construction, so each button gets its own instance. Subscribe, terms and restore taps
 * each log a Firebase Analytics event before acting. Subscribe and restore hand off to the
 * screen's view model. Terms and subscription management open a URL in an external viewer, and
 * back defers to the activity.
 */
package app.valvotec.premium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import app.model.BillingPlan;
import appcontext.AppContext;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.Pair;
import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import logging.Logging;

public final class PlanClickListener implements View.OnClickListener {

    /**
     * Any value outside 0 to 3 reaches the restore branch, so an unexpected code starts a restore
     * rather than doing nothing.
     */
    public final int action;

    public final PremiumPlanActivity activity;

    public PlanClickListener(PremiumPlanActivity premiumPlanActivity, int action) {
        this.action = action;
        this.activity = premiumPlanActivity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // SUBSCRIBE BUTTON CLICKED
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ProductListAdapter productListAdapter = activity.adapter;
                // A null adapter throws UninitializedPropertyAccessException rather than ignoring
                // the tap.
                if (productListAdapter != null) {
                    BillingPlan billingPlan = productListAdapter.selectedProduct;
                    // With no plan selected the tap does nothing: no event is logged and no
                    // purchase starts.
                    if (billingPlan != null) {
                        Bundle bundle = new Bundle();
                        bundle.putAll(BundleKt.bundleOf(new Pair[]{new Pair("product_id", billingPlan.getOfferId())}));
                        FirebaseAnalytics.getInstance(activity).logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle);
                        // The offer id is logged before the purchase request, so the event is
                        // recorded whatever the purchase outcome.
                        activity.getViewModel().purchase(activity, billingPlan);
                    }

                    return;
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            // BACK BUTTON CLICKED
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            // TERMS AND POLICY
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(activity).logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                // The policy address comes from a string resource. startActivity throws when no
                // app can handle the VIEW intent; that error is only logged, and the screen stays
                // as it is.
                Uri uri = Uri.parse(activity.getString(R.string.terms_and_policy_url));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(intent);
                }
                catch (Exception e) {
                    Logging.INSTANCE.error(e);
                    return;
                }
                return;
            }
            // MANAGE PREMIUM PLAN BUTTON CLICKED
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ValvoTecApplication valvoTecApplication = ValvoTecApplication.instance;
                // The management URL is read from private shared preferences (mode 0). When no URL
                // is stored, an empty Uri is built, and any failure to start the viewer is caught
                // and logged.
                SharedPreferences sharedPreferences = AppContext.getContext().getSharedPreferences("snap_edit", 0);
                String string = sharedPreferences.getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                Uri uri = Uri.parse(string == null ? "" : string);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(intent);
                }
                catch (Exception e) {
                    Logging.INSTANCE.error(e);
                }
                return;
            }
            // RESTORE BUTTON CLICKED
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(activity).logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle);
                // Restore needs no selected plan: the event carries an empty bundle, and the view
                // model does the rest.
                activity.getViewModel().restorePurchase();
                return;
            }
        }
    }

}
