/*
 * Wraps a premium plan with Google Play Billing product data, given either as ProductDetails or as
 * older SkuDetails, and derives the values shown in the store. These are price strings and micros,
 * billing and trial periods, intro cycles, discount and trial flags, title and product id. Most
 * getters read the product's first subscription offer first, fall back to the SkuDetails, and end
 * at an empty string or zero. The first offer is cached lazily in purchaseInfo, while
 * getFirstPricingPhase reads it fresh from the product. isSubscription separates one-time
 * products, which are priced from the one-time offer and the plan's discount, from all others.
 */
package app.model;


import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.ProductDetails;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;


import ixvelio.app.valvotec.data.PremiumPlan;

import vo.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPlan {
    public final ProductDetails product;
    public final PremiumPlan premiumPlan;
    /**
     * Lazily holds the product's first subscription offer, or null; it is computed on the first
     * getValue and reused afterwards.
     */
    public final Lazy purchaseInfo;
    public final SkuDetails sku;

    /**
     * Each set bit in mask discards the matching argument: bit 1 the plan, bit 2 the product
     * details, bit 4 the SKU details. For example, mask 6 keeps only the plan.
     */
    public BillingPlan(PremiumPlan plan, ProductDetails productDetails, SkuDetails skuDetails, int mask) {
        plan = (mask & 1) != 0 ? null : plan;
        productDetails = (mask & 2) != 0 ? null : productDetails;
        skuDetails = (mask & 4) != 0 ? null : skuDetails;
        this.premiumPlan = plan;
        this.product = productDetails;
        this.sku = skuDetails;
        // The lambda needs an effectively final variable, and productDetails was reassigned above,
        // so the lambda captures this copy.
        ProductDetails details = productDetails;
        this.purchaseInfo = LazyKt.lazy(() -> details != null && details.getSubscriptionOfferDetails() != null
                ? CollectionsKt.firstOrNull(details.getSubscriptionOfferDetails()) : null);
    }

    /**
     * Returns the first phase of the cached offer whose price is above zero, skipping free trial
     * phases. For example, phases priced 0 and 990000 micros yield the second one. Returns null
     * when there is no offer or phase list, or when every phase is free.
     */
    public final ProductDetails.PricingPhase findPaidPhase() {
        ProductDetails.SubscriptionOfferDetails value = (ProductDetails.SubscriptionOfferDetails) this.purchaseInfo.getValue();
        Object obj;
        if (value == null) {
            return null;
        }
        ProductDetails.PricingPhases pricingPhases = value.getPricingPhases();
        if (pricingPhases != null) {
            List phaseList = pricingPhases.getPricingPhaseList();
            if (phaseList != null) {
                Iterator it = phaseList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((ProductDetails.PricingPhase) obj).getPriceAmountMicros() > 0) {
                        break;
                    }
                }
                return (ProductDetails.PricingPhase) obj;
            }
        }
        return null;
    }

    public final boolean getHasDiscount() {
        // For a one-time product the discount comes only from the plan's discount text, and any
        // non-empty string counts.
        if (isSubscription()) {
            PremiumPlan plan = this.premiumPlan;
            String discount = plan != null ? plan.getDiscount() : null;
            return discount != null && discount.length() != 0;
        } else if (this.product == null) {
            return false;
        } else {
            ProductDetails.PricingPhase paidPhase = findPaidPhase();
            long paidMicros;
            if (paidPhase != null) {
                paidMicros = paidPhase.getPriceAmountMicros();
            } else {
                SkuDetails skuDetails = this.sku;
                paidMicros = skuDetails != null ? skuDetails.getPriceAmountMicros() : 0L;
            }
            // Compares the first paid phase with the first phase overall. Phases 0 then 990000
            // give 990000 versus 0, so true, while a single 4990000 phase gives false. With no
            // paid phase, the SKU price, or 0, takes its place.
            return paidMicros != getPriceMicros();
        }
    }

    public final boolean getHasFreeTrial() {
        ProductDetails.SubscriptionOfferDetails value = (ProductDetails.SubscriptionOfferDetails) this.purchaseInfo.getValue();
        if (value != null) {
            ProductDetails.PricingPhases pricingPhases = value.getPricingPhases();
            // When the offer has a phase list, the answer is settled here: true only if some phase
            // costs zero, and the SKU is not consulted.
            if (pricingPhases != null && pricingPhases.getPricingPhaseList() != null) {
                for (Object phase : pricingPhases.getPricingPhaseList()) {
                    if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() == 0) {
                        return true;
                    }
                }
                return false;
            }
        }
        // Reached only when there is no offer or phase list; a non-empty SKU trial period then
        // counts as a trial.
        SkuDetails skuDetails = this.sku;
        String freeTrialPeriod = skuDetails != null ? skuDetails.getFreeTrialPeriod() : null;
        return freeTrialPeriod != null && freeTrialPeriod.length() != 0;
    }

    /**
     * Billing cycle count of the first paid phase, else the SKU's introductory cycle count, else 0
     * when there is no SKU.
     */
    public final int getIntroPriceCycles() {
        ProductDetails.PricingPhase paidPhase = findPaidPhase();
        if (paidPhase != null) {
            return paidPhase.getBillingCycleCount();
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails == null) {
            return 0;
        }
        return skuDetails.getIntroductoryPriceCycles();
    }

    /**
     * Period of the first paid phase, else the SKU's subscription period, else an empty string.
     */
    public final String getIntroPeriod() {
        String str;
        ProductDetails.PricingPhase paidPhase = findPaidPhase();
        if (paidPhase != null) {
            str = paidPhase.getBillingPeriod();
        } else {
            str = null;
        }
        if (str != null) {
            return str;
        }
        SkuDetails skuDetails = this.sku;
        String period = skuDetails != null ? skuDetails.getSubscriptionPeriod() : null;
        return period != null ? period : "";
    }

    /**
     * Product id from the details object, else the SKU id, else an empty string; the result is
     * never null.
     */
    public final String getOfferId() {
        ProductDetails productDetails = this.product;
        String productId = productDetails != null ? productDetails.getProductId() : null;
        if (productId == null) {
            SkuDetails skuDetails = this.sku;
            String skuId = skuDetails != null ? skuDetails.getSku() : null;
            productId = skuId != null ? skuId : "";
        }
        return productId;
    }

    /**
     * Uses the product title first. Without it, reads the "name" entry of the SKU's original JSON,
     * parsed by Gson into a map, and falls back to the SKU title when that key is absent or
     * parsing throws. Returns an empty string when neither source exists.
     */
    public final String getTitle2() {
        String str;
        ProductDetails productDetails = this.product;
        String str2 = "";
        if (productDetails != null) {
            str = productDetails.getTitle();
        } else {
            str = null;
        }
        if (str == null) {
            SkuDetails skuDetails = this.sku;
            String str3 = null;
            if (skuDetails != null) {
                try {
                    Object parsed = new Gson().fromJson(skuDetails.getOriginalJson(), new TypeToken<Map<String, Object>>() {}.getType());
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    Object obj = ((Map) parsed).get("name");
                    if (obj != null) {
                        str3 = obj.toString();
                        if (str3 == null) {
                            str3 = skuDetails.getTitle();
                            Intrinsics.checkNotNullExpressionValue(str3, "getTitle(...)");
                        }
                    } else {
                        str3 = skuDetails.getTitle();
                        Intrinsics.checkNotNullExpressionValue(str3, "getTitle(...)");
                    }
                } catch (Exception unused) {
                    str3 = skuDetails.getTitle();
                    Intrinsics.checkNotNull(str3);
                }
            }
            if (str3 != null) {
                str = str3;
            } else {
                str = str2;
            }
        }
        return str;
    }

    /**
     * First phase of the first subscription offer, read from the product on each call rather than
     * through purchaseInfo. Returns null if any level is missing or empty, and for a plan with a
     * free trial this is the zero-priced phase.
     */
    public final ProductDetails.PricingPhase getFirstPricingPhase() {
        ProductDetails productDetails = this.product;
        ProductDetails.PricingPhase firstPhase = null;
        ProductDetails.SubscriptionOfferDetails offer = null;
        if (productDetails != null) {
            List arrayList = productDetails.getSubscriptionOfferDetails();
            if (arrayList != null) {
                offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(arrayList);
            }
        }
        if (offer == null) {
            return null;
        }
        ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
        if (pricingPhases != null) {
            List phaseList = pricingPhases.getPricingPhaseList();
            if (phaseList != null) {
                firstPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(phaseList);
            }
        }
        return firstPhase;
    }

    /**
     * With product details, returns the period of the first zero-priced phase of the cached offer,
     * or an empty string when there is none. The SKU trial period is used only when there are no
     * product details, unlike getHasFreeTrial, which falls back to the SKU whenever the offer
     * lacks phases.
     */
    public final String getFreeTrialPeriod() {
        String str = null;
        ProductDetails productDetails = this.product;
        if (productDetails != null) {
            ProductDetails.SubscriptionOfferDetails value = (ProductDetails.SubscriptionOfferDetails) this.purchaseInfo.getValue();
            ProductDetails.PricingPhase trialPhase = null;
            if (value != null) {
                ProductDetails.PricingPhases pricingPhases = value.getPricingPhases();
                if (pricingPhases != null && pricingPhases.getPricingPhaseList() != null) {
                    for (Object next : pricingPhases.getPricingPhaseList()) {
                        if (((ProductDetails.PricingPhase) next).getPriceAmountMicros() == 0) {
                            trialPhase = (ProductDetails.PricingPhase) next;
                            break;
                        }
                    }
                }
            }
            if (trialPhase != null) {
                str = trialPhase.getBillingPeriod();
            }
        } else {
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                str = skuDetails.getFreeTrialPeriod();
            }
        }
        return str != null ? str : "";
    }

    /**
     * For a one-time product, builds a whole-unit currency label for the price before the plan's
     * discount. Otherwise returns the store's formatted price of the first phase, or the SKU
     * price.
     */
    public final String getPriceLabel() {
        long j;
        Number obj;
        String str = "";
        if (isSubscription()) {
            ProductDetails productDetails = this.product;
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails != null ? productDetails.getOneTimePurchaseOfferDetails() : null;
            if (offerDetails != null) {
                j = offerDetails.getPriceAmountMicros();
            } else {
                j = 0;
            }
            PremiumPlan plan = this.premiumPlan;
            float f = 0.0f;
            if (plan != null) {
                String discount = plan.getDiscount();
                if (discount != null) {
                    // The discount text is read as a fraction of the price; text that is not a
                    // number leaves it at 0, which means no discount.
                    Float discountValue = StringsKt.toFloatOrNull(discount);
                    if (discountValue != null) {
                        f = discountValue.floatValue();
                    }
                }
            }
            // Price before the plan's discount is applied.
            if (f > 0.0f) {
                obj = Float.valueOf(((float) j) / (1.0f - f));
            } else {
                obj = Long.valueOf(j);
            }
            String currencyCode = null;
            if (productDetails != null) {
                ProductDetails.OneTimePurchaseOfferDetails currencyDetails = productDetails.getOneTimePurchaseOfferDetails();
                if (currencyDetails != null) {
                    currencyCode = currencyDetails.getPriceCurrencyCode();
                }
            }
            if (currencyCode == null) {
                currencyCode = str;
            }
            // Truncates to whole micros, then converts to currency units. For example, 3990000
            // micros with discount 0.2 gives 4987500 micros and 4.9875 units, printed with no
            // fraction digits.
            float amount = obj.longValue() / 1E06F;
            String formatted = null;
            try {
                // Uses the default locale. A missing one-time offer leaves the currency code
                // empty, so Currency.getInstance throws, the exception goes to c_2.a.g, and the
                // label becomes an empty string.
                NumberFormat instance = NumberFormat.getCurrencyInstance();
                instance.setMaximumFractionDigits(0);
                instance.setCurrency(Currency.getInstance(currencyCode));
                formatted = instance.format(Float.valueOf(amount));
            } catch (Exception e) {
                c_2.a.g(e);
            }
            if (formatted == null) {
                formatted = str;
            }
            return formatted;
        }
        ProductDetails.PricingPhase firstPricingPhase = getFirstPricingPhase();
        String str2 = null;
        if (firstPricingPhase != null) {
            // This can be a free trial phase's price text, since the first phase is not filtered
            // by price.
            str2 = firstPricingPhase.getFormattedPrice();
        }
        if (str2 != null) {
            return str2;
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails == null) {
            return str;
        }
        String optString = skuDetails.getPrice();
        if (optString == null) {
            return str;
        } else {
            return optString;
        }
    }

    /**
     * Micros of the first phase, so a leading free trial gives 0; else the SKU's micros, else 0.
     */
    public final long getPriceMicros() {
        long j;
        ProductDetails.PricingPhase firstPricingPhase = getFirstPricingPhase();
        if (firstPricingPhase != null) {
            return firstPricingPhase.getPriceAmountMicros();
        }
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            j = skuDetails.getPriceAmountMicros();
        } else {
            j = 0;
        }
        return j;
    }

    public final String getPrice() {
        String str2 = "";
        // One-time products show the one-time offer's formatted price, or an empty string. Others
        // skip free phases and show the first paid phase's price, then the SKU price.
        if (isSubscription()) {
            String str = null;
            ProductDetails productDetails = this.product;
            if (productDetails != null) {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                if (offerDetails != null) {
                    str = offerDetails.getFormattedPrice();
                }
            }
            if (str != null) {
                return str;
            }
        } else {
            ProductDetails.PricingPhase paidPhase = findPaidPhase();
            String str3 = null;
            if (paidPhase != null) {
                str3 = paidPhase.getFormattedPrice();
            }
            if (str3 != null) {
                return str3;
            }
            SkuDetails skuDetails = this.sku;
            if (skuDetails != null) {
                str2 = skuDetails.getPrice();
            }
            if (str2 != null) {
                return str2;
            }
            str2 = "";
        }
        return str2;
    }

    public final String getSubscriptionPeriod() {
        String str;
        // Billing period of the first phase, which for a trial plan is the trial's own period;
        // else the SKU's subscription period, else an empty string.
        ProductDetails.PricingPhase firstPricingPhase = getFirstPricingPhase();
        if (firstPricingPhase != null) {
            str = firstPricingPhase.getBillingPeriod();
        } else {
            str = null;
        }
        if (str != null) {
            return str;
        }
        SkuDetails skuDetails = this.sku;
        String period = skuDetails != null ? skuDetails.getSubscriptionPeriod() : null;
        return period != null ? period : "";
    }

    // True for a one-time ("inapp", lifetime) product.
    public final boolean isSubscription() {
        ProductDetails productDetails = this.product;
        // A null product, or any other product type such as subscriptions, gives false.
        if (Intrinsics.areEqual(productDetails != null ? productDetails.getProductType() : null, "inapp")) {
            return true;
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingPlan)) {
            return false;
        }
        BillingPlan other = (BillingPlan) obj;
        // purchaseInfo is left out because it is derived from product.
        if (!Intrinsics.areEqual(this.premiumPlan, other.premiumPlan) || !Intrinsics.areEqual(this.product, other.product) || !Intrinsics.areEqual(this.sku, other.sku)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PremiumPlan plan = this.premiumPlan;
        int i = 0;
        // Null fields hash as 0 and each step multiplies by 31, over the same three fields that
        // equals compares.
        int hashCode = (plan == null ? 0 : plan.hashCode()) * 31;
        ProductDetails productDetails = this.product;
        int hashCode2 = (hashCode + (productDetails == null ? 0 : productDetails.hashCode())) * 31;
        SkuDetails skuDetails = this.sku;
        if (skuDetails != null) {
            i = skuDetails.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "BillingPlan(premiumPlan=" + this.premiumPlan + ", product=" + this.product + ", sku=" + this.sku + ")";
    }
}
