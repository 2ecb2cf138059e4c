/*
 * Shows the billing plans as a RecyclerView list of subscription rows and tracks which plan is
 * selected. The plan flow collector fills products and bestProductIds and may preselect a plan.
 * Each bind then derives, from the row's BillingPlan, its selected and promoted flags, a
 * trial-aware title, a price line with an optional per-month figure, the discount views and a
 * description. Tapping a row makes its plan the selected one, rebinds all rows so the highlight
 * moves, and reports the plan through onSelectionChanged. Rows are inflated from a layout in which
 * every child view is required.
 */
package app.valvotec.premium;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;


import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import am.ViewFinder;
import java.time.Period;
import com.android.billingclient.api.ProductDetails;
import app.model.BillingPlan;
import util.BooleanUtils;
import reflect.bridge.PlanText;
import binding.SubscriptionItemBinding;
import kotlin.text.StringsKt;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.PremiumPlan;
import logging.Logging;
import app.ui.lambda.PlanSelectionCallback;

public final class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Receives the chosen plan and a flag: TRUE from a row tap, FALSE when the plan collector
     * preselects a plan.
     */
    public final PlanSelectionCallback onSelectionChanged;

    /**
     * Starts as an empty list, so getItemCount returns 0 before plans arrive. The plan collector
     * replaces it after a null check, and its elements are BillingPlan objects.
     */
    public List products;

    /**
     * Product ids of the plans marked best; null means no row is promoted. Rows are matched
     * against it by offer id.
     */
    public List bestProductIds;

    /**
     * Null when nothing is selected. Rows compare it by offer id with a null-safe equality, not by
     * identity, so a rebuilt plan with the same offer id still shows as selected.
     */
    public BillingPlan selectedProduct;

    public ProductListAdapter(PlanSelectionCallback planSelectionCallback) {
        this.onSelectionChanged = planSelectionCallback;
        List emptyList = java.util.Collections.emptyList();
        this.products = emptyList;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Binds row i from products.get(i) and recomputes every flag each time, so changing a field
     * and calling notifyDataSetChanged fully restyles reused holders. Each visibility and text
     * that one branch changes is also set in the other branch, so recycled rows keep nothing from
     * their previous plan.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubscriptionViewHolder holder = (SubscriptionViewHolder) viewHolder;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        BillingPlan product = (BillingPlan) this.products.get(i);
        String offerId = ((BillingPlan) this.products.get(i)).getOfferId();
        BillingPlan billingPlan = this.selectedProduct;
        boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(offerId, billingPlan != null ? billingPlan.getOfferId() : null);
        List bestProductIds = this.bestProductIds;
        boolean isBest = BooleanUtils.isTrue(bestProductIds != null ? Boolean.valueOf(bestProductIds.contains(((BillingPlan) this.products.get(i)).getOfferId())) : null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        boolean hasDiscount = product.getHasDiscount();
        boolean subscription = product.isSubscription();
        SkuDetails skuDetails = product.sku;
        String savePercent;
        // The save label depends on the plan type. A subscription takes it from the remote config
        // plan's discount string: "0.25" gives 25%, while a missing plan or a null or non-numeric
        // discount gives 0%.
        if (subscription) {
            PremiumPlan premiumPlan = product.premiumPlan;
            String discount;
            Float discountValue;
            float floatValue;
            if (premiumPlan != null && (discount = premiumPlan.getDiscount()) != null && (discountValue = StringsKt.toFloatOrNull(discount)) != null) {
                floatValue = discountValue;
            }
            else {
                floatValue = 0.0f;
            }
            savePercent = (int) (floatValue * 100) + "%";
        }
        else {
            // Any other plan compares its full price with the first paid phase, falling back to
            // the SKU price and then to 0. For example, 10,000,000 micros against 7,000,000 gives
            // 3,000,000 / 10,000,000 × 100 = 30%. With no phase and no SKU the result is 100%.
            long priceMicros = product.getPriceMicros();
            ProductDetails.PricingPhase paidPhase = product.findPaidPhase();

            long optLong;
            if (paidPhase != null) {
                optLong = paidPhase.getPriceAmountMicros();
            }
            else {
                if (skuDetails != null) {
                    optLong = skuDetails.getPriceAmountMicros();
                }
                else {
                    optLong = 0;
                }
            }

            savePercent = (int) ((float) (priceMicros - optLong) / product.getPriceMicros() * 100) + "%";
        }

        SubscriptionItemBinding subscriptionItemBinding = holder.binding;

        subscriptionItemBinding.subscriptionLayout.setSelected(selected);
        subscriptionItemBinding.checkbox.setSelected(selected);
        TextView promotedView = subscriptionItemBinding.tvPromoted;
        promotedView.setSelected(selected);
        // Visibility 4 is INVISIBLE, so a non-promoted row keeps the badge's space in the layout;
        // 0 shows the badge.
        promotedView.setVisibility(!isBest ? 4 : 0);
        boolean hasFreeTrial = product.getHasFreeTrial();
        TextView nameView = subscriptionItemBinding.tvSubscriptionName;
        String title;
        // With a free trial, the title becomes title2, then " + ", then the localized trial text
        // whose period PlanText.formatPeriod renders.
        if (hasFreeTrial) {
            String freeTrial = nameView.getResources().getString(R.string.premium_plan_subtitle_free_trial_first, new Object[]{PlanText.formatPeriod(nameView.getResources(), product.getFreeTrialPeriod())});
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(freeTrial, "getString(...)");
            title = product.getTitle2() + " + " + freeTrial;
        }
        else {
            title = product.getTitle2();
        }
        nameView.setText(title);
        nameView.setSelected(selected);
        String priceLabel = product.getPriceLabel();
        long totalPriceMicros = product.getPriceMicros();
        String subscriptionPeriod = product.getSubscriptionPeriod();
        ProductDetails.PricingPhase firstPricingPhase = product.getFirstPricingPhase();
        // The currency comes from the first pricing phase, then from the SKU. If both are absent
        // it becomes an empty code, which Currency.getInstance rejects below, so no per-month
        // price is shown.
        String currencyCode = firstPricingPhase != null ? firstPricingPhase.getPriceCurrencyCode() : null;
        String description = "";
        if (currencyCode == null) {
            if (skuDetails != null) {
                currencyCode = skuDetails.getPriceCurrencyCode();
            }
            else {
                currencyCode = null;
            }
            if (currencyCode == null) {
                currencyCode = "";
            }
        }
        String format = null;
        try {
            // Period.parse takes an ISO-8601 period such as P1Y or P3M. Years win over months: P1Y
            // gives 12, P2Y6M gives 24, P3M gives 3, and a week or day period gives 0. A null or
            // malformed period throws, is logged, and leaves format null.
            Period period = Period.parse(subscriptionPeriod);
            int months = period.getYears() > 0 ? period.getYears() * 12 : period.getMonths() > 0 ? period.getMonths() : 0;
            // Only a plan spanning more than one month gets a per-month figure; 0 or 1 month shows
            // none.
            if (months <= 1) {
                format = null;
            }
            else {
                // Micros are divided by months in long arithmetic first, which drops the
                // remainder, and the result is then scaled to currency units. For example,
                // 59,990,000 over 12 months is 4,999,166 micros, about 4.999, which the
                // zero-decimal currency format rounds to 5.
                float f = ((float) (totalPriceMicros / ((long) months))) / 1000000.0f;
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                format = currencyInstance.format(Float.valueOf(f));
            }
        }
        catch (Exception e) {
            Logging.INSTANCE.error(e);
        }

        View root = subscriptionItemBinding.root;
        SpannedString monthlyPriceText = null;
        if (format != null) {
            String monthlyPrice = root.getResources().getString(R.string.premium_plan_subtitle_monthly_price, format);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthlyPrice, "getString(...)");
            // The price is located inside the localized sentence so it can be marked with a bold
            // span (StyleSpan 1, flags 33 exclusive-exclusive). If the sentence does not contain
            // the price, indexOf gives -1, setSpan throws, and the row gets no per-month text.
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(monthlyPrice);
                int start = monthlyPrice.indexOf(format);
                int end = format.length() + start;
                spannableStringBuilder.setSpan(new StyleSpan(1), start, end, 33);
                monthlyPriceText = new SpannedString(spannableStringBuilder);
            }
            catch (Exception ignored) {
                monthlyPriceText = null;
            }
        }

        String monthlySuffix = monthlyPriceText != null ? monthlyPriceText.toString() : null;
        // A non-blank per-month text is wrapped in parentheses; without one, the price line is the
        // label followed by a space.
        if (monthlySuffix != null && !StringsKt.isBlank(monthlySuffix)) {
            monthlySuffix = "(" + monthlySuffix + ")";
        }

        TextView priceView = subscriptionItemBinding.tvSubscriptionPrice;
        priceView.setSelected(selected);
        priceView.setText(priceLabel + " " + (monthlySuffix != null ? monthlySuffix : ""));
        // A discounted plan hides the plain price line (8 is GONE) and instead shows the
        // discounted price, the struck-through full label (paint flag 16 is STRIKE_THRU_TEXT_FLAG)
        // and the save percentage. An undiscounted plan shows the reverse.
        priceView.setVisibility(hasDiscount ? 8 : 0);

        TextView discountPriceView = subscriptionItemBinding.tvDiscountPrice;
        discountPriceView.setSelected(selected);
        discountPriceView.setText(product.getPrice());
        discountPriceView.setVisibility(hasDiscount ? 0 : 8);

        TextView originalPriceView = subscriptionItemBinding.tvOriginalPrice;
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | 16);
        originalPriceView.setVisibility(hasDiscount ? 0 : 8);
        originalPriceView.setText(product.getPriceLabel());

        TextView discountPercentView = subscriptionItemBinding.tvDiscountPercent;
        discountPercentView.setVisibility(hasDiscount ? 0 : 8);
        discountPercentView.setSelected(selected);
        discountPercentView.setText(discountPercentView.getResources().getString(R.string.premium_plan_save_label, savePercent));

        TextView descriptionView = subscriptionItemBinding.tvDescription;
        // The description is visible only for the selected discounted row, but its text is built
        // for every discounted row. Without a discount the text stays empty, which clears any text
        // left from a recycled row.
        descriptionView.setVisibility((selected && hasDiscount) ? 0 : 8);
        if (product.getHasDiscount()) {
            Resources resources = root.getResources();
            // A non-subscription plan picks its text by intro cycle count: more than one cycle
            // uses the pay-as-you-go text with period and cycle count, and one or fewer uses the
            // pay-upfront text with the price and period. A subscription plan uses the one-time
            // purchase text.
            if (!product.isSubscription()) {
                int introPriceCycles = product.getIntroPriceCycles();
                String introPeriod = product.getIntroPeriod();
                if (introPriceCycles > 1) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(resources);
                    description = resources.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, new Object[]{PlanText.formatPeriod(resources, introPeriod), PlanText.formatCycles(resources, introPeriod, introPriceCycles)});
                    kotlin.jvm.internal.Intrinsics.checkNotNull(description);
                }
                else {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(resources);
                    description = resources.getString(R.string.premium_plan_subtitle_pay_upfront_first, new Object[]{product.getPrice(), PlanText.formatPeriod(resources, introPeriod)});
                    kotlin.jvm.internal.Intrinsics.checkNotNull(description);
                }
            }
            else {
                description = resources.getString(R.string.premium_plan_subtitle_one_time_purchase);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            }
        }

        descriptionView.setText(description);
        // A tap selects the row's plan and tells the screen (by the user).
        root.setOnClickListener(v -> {
            selectedProduct = product;
            notifyDataSetChanged();
            onSelectionChanged.invoke(product, Boolean.TRUE);
        });
    }

    /**
     * Inflates one row without attaching it to the parent, leaving that to RecyclerView, and binds
     * all ten child views by id. The view type argument is ignored, so every row uses the same
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subscription_item, parent, false);
        // missingId always names the lookup about to be tried. When the chain stops at the first
        // absent child, the exception reports that child's resource name.
        int missingId = R.id.checkbox;
        View checkbox = ViewFinder.findChildViewById(R.id.checkbox, view);
        if (checkbox != null) {
            missingId = R.id.subscriptionLayout;
            ConstraintLayout subscriptionLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.subscriptionLayout, view);
            if (subscriptionLayout != null) {
                missingId = R.id.subscriptionPrice;
                FrameLayout subscriptionPrice = (FrameLayout) ViewFinder.findChildViewById(R.id.subscriptionPrice, view);
                if (subscriptionPrice != null) {
                    missingId = R.id.tvDescription;
                    TextView tvDescription = (TextView) ViewFinder.findChildViewById(R.id.tvDescription, view);
                    if (tvDescription != null) {
                        missingId = R.id.tvDiscountPercent;
                        TextView tvDiscountPercent = (TextView) ViewFinder.findChildViewById(R.id.tvDiscountPercent, view);
                        if (tvDiscountPercent != null) {
                            missingId = R.id.tvDiscountPrice;
                            TextView tvDiscountPrice = (TextView) ViewFinder.findChildViewById(R.id.tvDiscountPrice, view);
                            if (tvDiscountPrice != null) {
                                missingId = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) ViewFinder.findChildViewById(R.id.tvOriginalPrice, view);
                                if (tvOriginalPrice != null) {
                                    missingId = R.id.tvPromoted;
                                    TextView tvPromoted = (TextView) ViewFinder.findChildViewById(R.id.tvPromoted, view);
                                    if (tvPromoted != null) {
                                        missingId = R.id.tvSubscriptionName;
                                        TextView tvSubscriptionName = (TextView) ViewFinder.findChildViewById(R.id.tvSubscriptionName, view);
                                        if (tvSubscriptionName != null) {
                                            missingId = R.id.tvSubscriptionPrice;
                                            TextView tvSubscriptionPrice = (TextView) ViewFinder.findChildViewById(R.id.tvSubscriptionPrice, view);
                                            if (tvSubscriptionPrice != null) {
                                                SubscriptionItemBinding subscriptionItemBinding = new SubscriptionItemBinding((FrameLayout) view, checkbox, subscriptionLayout, subscriptionPrice, tvDescription,
                                                        tvDiscountPercent, tvDiscountPrice, tvOriginalPrice, tvPromoted, tvSubscriptionName, tvSubscriptionPrice);
                                                return new SubscriptionViewHolder(subscriptionItemBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
