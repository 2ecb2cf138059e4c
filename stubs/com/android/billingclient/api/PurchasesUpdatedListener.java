// Stand-in for Google Play Billing (com.android.billingclient): a plain local replacement that
// always answers unpaid; a purchase exists only after a test calls BillingStandIn.addPurchaseForTest.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
