/*
 * Collects the premium screen's Kotlin flows and turns each emitted value into UI work on the
 * PremiumPlanActivity it holds. The mode chosen at construction decides what an emission is: in
 * mode 0 a list of Play Billing purchases, in mode 1 a list of billing plans to show, and
 * otherwise a PremiumUiEvent. Lists go through handlePurchases, which either logs success events
 * and shows an alert, or fills the ProductListAdapter, picks a highlighted plan and schedules a
 * DeferredViewAction to scroll down. Events toggle loading states or show failure dialogs. All of
 * this touches views, so emissions have to arrive on the main thread.
 */
package app.valvotec.premium;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.core.os.BundleKt;
import app.viewmodel.BaseActivity;
import app.model.BillingPlan;
import util.BooleanUtils;
import binding.PremiumPlanBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import ui.ConfirmDialog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.core.RemoteConfigManager;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.PremiumPlan;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlanFlowSink implements FlowCollector {
    /**
     * handlePurchases treats every non-zero mode as the plan branch, while emit treats only mode 1
     * that way, so the two agree only for modes 0 and 1.
     */
    public final int mode;

    public final PremiumPlanActivity activity;

    public PlanFlowSink(PremiumPlanActivity premiumPlanActivity, int mode) {
        this.mode = mode;
        this.activity = premiumPlanActivity;
    }

    /**
     * Returns Unit for the coroutine caller. The element type depends on mode: Purchase objects in
     * mode 0 and BillingPlan objects otherwise. A wrong pairing fails with a ClassCastException
     * when the first element is read.
     */
    public Unit handlePurchases(List list) {
        switch (mode) {
            // Completed purchases
            case 0: {
                // An empty list shows nothing. Only the first purchase is reported, and only its
                // first product id; a purchase with no products is logged with an empty id.
                if (!((Collection) list).isEmpty()) {
                    Purchase purchase = (Purchase) list.get(0);
                    String productId = purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0);
                    String successId = productId == null ? "" : productId;
                    Bundle bundle = new Bundle();
                    bundle.putAll(BundleKt.bundleOf(new Pair("product_id", successId)));
                    // The same product id is sent under two event names, and both events are
                    // logged before the alert appears.
                    FirebaseAnalytics.getInstance(activity).logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundle);
                    String purchasedId = productId != null ? productId : "";
                    Bundle purchasedBundle = new Bundle();
                    purchasedBundle.putAll(BundleKt.bundleOf(new Pair("product_id", purchasedId)));
                    FirebaseAnalytics.getInstance(activity).logEvent("PREMIUM_PLAN_PURCHASED_SUCCESS", purchasedBundle);
                    // -1 is Activity.RESULT_OK. The screen's own launching intent is returned as
                    // the result data, so the caller sees a success result once this screen
                    // finishes.
                    activity.setResult(-1, activity.getIntent());
                    String string = activity.getString(R.string.popup_purchase_success_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = activity.getString(R.string.popup_purchase_success_body);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    BaseActivity.showAlert$default(activity, string, string2, null, null, 473);
                }
                return Unit.INSTANCE;
            }
            // Loaded products
            default: {
                // Plan branch. The adapter must already exist; a null adapter throws
                // UninitializedPropertyAccessException, and so do the repeated checks below.
                ProductListAdapter productListAdapter = activity.adapter;
                if (productListAdapter != null) {
                    // Best ids come from the remote config plan list: plans whose isBest is true
                    // are kept and mapped to their product id, and a null id becomes an empty
                    // string. A missing plan list leaves bestIds null, which the adapter reads as
                    // no promoted plan.
                    List plans = RemoteConfigManager.INSTANCE.getPlans();
                    ArrayList bestIds;
                    if (plans != null) {
                        ArrayList bestPlans = new ArrayList<>();
                        for (Object plan : (Iterable) plans) {
                            if (BooleanUtils.isTrue(((PremiumPlan) plan).isBest())) {
                                bestPlans.add(plan);
                            }
                        }
                        bestIds = new ArrayList<>(bestPlans.size());
                        for (PremiumPlan plan : (ArrayList<PremiumPlan>) bestPlans) {
                            String planProductId = plan.getProductId();
                            if (planProductId == null) {
                                planProductId = "";
                            }
                            bestIds.add(planProductId);
                        }
                    }
                    else {
                        bestIds = null;
                    }
                    // Best ids are stored before the products, so the selection search below and
                    // the later row binding see the same set.
                    productListAdapter.bestProductIds = bestIds;
                    ProductListAdapter productListAdapter2 = activity.adapter;
                    if (productListAdapter2 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "value");
                        productListAdapter2.products = list;
                        // Selects the first plan whose offer id appears among the best ids. For
                        // example, best ids [b] with offers [a, b] selects b. With no match or no
                        // best ids, selectedProduct becomes null and any earlier selection is
                        // dropped.
                        Iterator iterator = ((Iterable) list).iterator();
                        Object obj = null;
                        while (true) {
                            if (iterator.hasNext()) {
                                Object next = iterator.next();
                                BillingPlan it = (BillingPlan) next;
                                List list2 = productListAdapter2.bestProductIds;
                                if (BooleanUtils.isTrue(list2 != null ? Boolean.valueOf(list2.contains(it.getOfferId())) : null)) {
                                    obj = next;
                                    break;
                                }
                            }
                            else {
                                break;
                            }
                        }
                        productListAdapter2.selectedProduct = (BillingPlan) obj;
                        productListAdapter2.notifyDataSetChanged();
                        BillingPlan billingPlan = productListAdapter2.selectedProduct;
                        if (billingPlan != null) {
                            // The callback fires only when a plan was chosen. It passes FALSE,
                            // whereas a row tap in the adapter passes TRUE.
                            productListAdapter2.onSelectionChanged.invoke(billingPlan, Boolean.FALSE);
                        }
                        productListAdapter2.notifyDataSetChanged();
                        PremiumPlanBinding premiumPlanBinding = activity.binding;
                        if (premiumPlanBinding != null) {
                            // Type 0 makes the action scroll the plan screen to the bottom.
                            // Posting it 200 ms later gives the rebound rows time to be laid out
                            // before the action checks whether the scroll view can still scroll.
                            DeferredViewAction deferredViewAction = new DeferredViewAction(activity, 0);
                            premiumPlanBinding.scrollView.postDelayed(deferredViewAction, 200L);
                            return Unit.INSTANCE;
                        }
                        else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }

    /**
     * Completes without suspending: each branch finishes synchronously and returns Unit. Modes 0
     * and 1 cast the value to a List and share handlePurchases, which picks its branch from the
     * same mode.
     */
    @Override
    public Object emit(Object object, Continuation continuation) {
        switch (mode) {
            // Completed purchases
            case 0: {
                List list = (List) object;
                handlePurchases(list);
                return Unit.INSTANCE;
            }
            // Loaded products
            case 1: {
                List list2 = (List) object;
                handlePurchases(list2);
                return Unit.INSTANCE;
            }
            // Purchase state changes
            default: {
                PremiumUiEvent premiumUiEvent = (PremiumUiEvent) object;
                // Dispatches on the event's ordinal, so reordering the PremiumUiEvent constants
                // changes which branch runs. An ordinal above 4 does nothing.
                switch (premiumUiEvent.ordinal()) {
                    case 0: {
                        // Ordinal 0 shows the loading indicator with empty text; ordinal 2 shows
                        // it with the processing label, and ordinal 1 hides it.
                        activity.showLoading("", false);
                        break;
                    }
                    case 1: {
                        activity.dismissLoading();
                        break;
                    }
                    case 2: {
                        String string = activity.getString(R.string.label_purchase_processing);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        activity.showLoading(string, false);
                        break;
                    }
                    // A failed purchase logs an event only when a plan is selected, but the
                    // failure alert shows either way. A null adapter throws before either happens.
                    case 3: {
                        ProductListAdapter productListAdapter = activity.adapter;
                        if (productListAdapter != null) {
                            BillingPlan billingPlan = productListAdapter.selectedProduct;
                            if (billingPlan != null) {
                                Bundle bundle = new Bundle();
                                bundle.putAll(BundleKt.bundleOf(new Pair[]{new Pair("product_id", billingPlan.getOfferId())}));
                                FirebaseAnalytics.getInstance(activity).logEvent("POPUP_PURCHASED_FAILED", bundle);
                            }

                            String string2 = activity.getString(R.string.popup_purchase_failed_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            String string3 = activity.getString(R.string.popup_purchase_failed_body);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            BaseActivity.showAlert$default(activity, string2, string3, null, null, 473);
                            break;
                        }
                        else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    // An unknown error shows a dialog whose only button retries by calling the
                    // view model's refresh. It has no negative button and no dismiss callback.
                    case 4: {
                        String string4 = activity.getString(R.string.popup_error_unknown_body);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = activity.getString(R.string.popup_error_unknown_title);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        app.viewmodel.AlertButtonAction retryAction = new app.viewmodel.AlertButtonAction(activity.getString(R.string.common_retry), () -> { activity.getViewModel().refresh(); return Unit.INSTANCE; }, 0);
                        Integer icon = R.drawable.ic_connectivity_error;
                        ConfirmDialog dialog = new ConfirmDialog();
                        dialog.title = string5;
                        dialog.message = string4;
                        dialog.title = string5;
                        dialog.positiveAction = retryAction;
                        dialog.negativeAction = null;
                        // setCancelable(false) keeps back presses and outside taps from closing
                        // the dialog. Gravity 80 is Gravity.BOTTOM.
                        dialog.setCancelable(false);
                        dialog.icon = icon;
                        dialog.gravity = 80;
                        dialog.onDismiss = null;
                        dialog.show(activity.getSupportFragmentManager(), null);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

}
