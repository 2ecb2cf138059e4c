// Stand-in for gRPC's ClientCall.Listener under the minified name that
// app/bootstrap/PremiumPurchaseBinding (a no-op ClientCall) gives it; not part of Play Billing.
package com.android.billingclient.api;

public class b_2 {
    /** kotlin-reflect's class lookup by id under this minified name (app/lambda/MultiLambda): no
     * class metadata is read here, so it finds none and the caller falls back to its table. */
    public static cl.Classifier k(names.ClassId id) {
        return null;
    }
}
