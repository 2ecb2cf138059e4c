// Stand-in for Google Play Billing (com.android.billingclient): a plain local replacement that
// always answers unpaid; a purchase exists only after a test calls BillingStandIn.addPurchaseForTest.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Product details built by BillingStandIn from the requested id alone (no catalogue): a
 * subscription has one offer with one infinitely recurring paid phase; a one-time product has
 * a one-time offer.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        // Same text as getName here; the real getTitle also names the app in parentheses.
        return BillingStandIn.titleOf(productId);
    }

    public String getName() {
        return BillingStandIn.titleOf(productId);
    }

    /** Null for one-time products, as in the real library. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) return null;
        long micros = BillingStandIn.priceMicrosOf(productId, productType);
        PricingPhase phase = new PricingPhase(micros, BillingStandIn.periodOf(productId, productType));
        return Collections.singletonList(new SubscriptionOfferDetails(
                "standin-offer-" + productId, new PricingPhases(Collections.singletonList(phase))));
    }

    /** Null for subscriptions, as in the real library. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        if (!BillingClient.ProductType.INAPP.equals(productType)) return null;
        return new OneTimePurchaseOfferDetails(BillingStandIn.priceMicrosOf(productId, productType));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductDetails && ((ProductDetails) o).productId.equals(productId)
                && ((ProductDetails) o).productType.equals(productType);
    }

    @Override
    public int hashCode() {
        return productId.hashCode() * 31 + productType.hashCode();
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }

    /**
     * Lacks the real offer's getBasePlanId, getOfferId and getOfferTags.
     */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        /**
         * Always a US-dollar string from formatPrice; the real price is formatted in the buyer's
         * Play currency and locale.
         */
        public String getFormattedPrice() {
            return BillingStandIn.formatPrice(priceAmountMicros);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return BillingStandIn.CURRENCY;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /** 0: the phase recurs until cancelled. */
        public int getBillingCycleCount() {
            // The real phase also reports getRecurrenceMode, which this stub lacks.
            return 0;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return BillingStandIn.formatPrice(priceAmountMicros);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return BillingStandIn.CURRENCY;
        }
    }
}
