// Stand-in for Play Billing's PurchasesResult under its minified name (app/network2/DataHolder): the
// billing result and the purchases.
package com.android.billingclient.api;

import java.util.List;

public class s_2 {
    public final j_2 billingResult;
    public final List purchases;

    public s_2(j_2 billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
