// Stand-in for Play Billing's table of fixed billing results under its minified name
// (androidx/activity/f_2): the service-timeout result (m).
package com.android.billingclient.api;

public final class d0_2 {
    public static final j_2 m = new j_2(new BillingResult(BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            "Timeout communicating with service."));

    private d0_2() {}
}
