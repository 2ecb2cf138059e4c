// Stand-in for the billing result under its minified name (app/network2/DataHolder's purchases): it is
// BillingResult's response code and message.
package com.android.billingclient.api;

public class j_2 {
    public final BillingResult result;

    public j_2(BillingResult result) {
        this.result = result;
    }
}
