// Stand-in for Google Play Billing (com.android.billingclient): a plain local replacement that
// always answers unpaid; a purchase exists only after a test calls BillingStandIn.addPurchaseForTest.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** An immutable snapshot of one purchase; only BillingStandIn.addPurchaseForTest creates them. */
public final class Purchase {
    private final String packageName;
    private final List<String> products;
    private final String purchaseToken;
    private final long purchaseTime;
    private final boolean acknowledged;

    /**
     * Package-private; the real Purchase is built from Play's JSON and a signature, with getters
     * such as getPurchaseState, getSignature and isAutoRenewing that this stub lacks.
     */
    Purchase(String packageName, List<String> products, String purchaseToken, long purchaseTime,
            boolean acknowledged) {
        this.packageName = packageName;
        this.products = Collections.unmodifiableList(products);
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Purchase)) return false;
        Purchase p = (Purchase) o;
        return purchaseTime == p.purchaseTime && acknowledged == p.acknowledged
                && Objects.equals(packageName, p.packageName) && products.equals(p.products)
                && purchaseToken.equals(p.purchaseToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, products, purchaseToken, purchaseTime, acknowledged);
    }

    @Override
    public String toString() {
        return "Purchase(products=" + products + ", token=" + purchaseToken + ", acknowledged=" + acknowledged + ")";
    }
}
