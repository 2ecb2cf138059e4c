// Stand-in for Google Play Billing (com.android.billingclient): a plain local replacement that
// always answers unpaid; a purchase exists only after a test calls BillingStandIn.addPurchaseForTest.
package com.android.billingclient.api;

/** Legacy SKU details, built by BillingStandIn from the requested id alone (no catalogue). */
public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return BillingStandIn.titleOf(sku);
    }

    public String getPrice() {
        return BillingStandIn.formatPrice(getPriceAmountMicros());
    }

    public long getPriceAmountMicros() {
        return BillingStandIn.priceMicrosOf(sku, type);
    }

    public String getPriceCurrencyCode() {
        return BillingStandIn.CURRENCY;
    }

    /** ISO 8601 period, "" for one-time products. */
    public String getSubscriptionPeriod() {
        return BillingStandIn.periodOf(sku, type);
    }

    public String getFreeTrialPeriod() {
        // Always empty here because no trial is defined, whereas Play Billing reads this from the
        // product's JSON.
        return "";
    }

    public int getIntroductoryPriceCycles() {
        // Fixed at 0 for every product.
        return 0;
    }

    public String getOriginalJson() {
        return "{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"title\":\"" + getTitle()
                + "\",\"price\":\"" + getPrice() + "\",\"price_amount_micros\":" + getPriceAmountMicros()
                + ",\"price_currency_code\":\"" + getPriceCurrencyCode() + "\",\"subscriptionPeriod\":\""
                + getSubscriptionPeriod() + "\"}";
    }

    @Override
    public boolean equals(Object o) {
        // Equal when sku and type match, whereas Play Billing compares the original JSON strings.
        return o instanceof SkuDetails && ((SkuDetails) o).sku.equals(sku) && ((SkuDetails) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return sku.hashCode() * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + getOriginalJson();
    }
}
