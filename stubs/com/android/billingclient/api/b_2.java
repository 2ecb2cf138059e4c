// Stand-in for gRPC's ClientCall.Listener under the minified name that
// app/bootstrap/PremiumPurchaseBinding (a no-op ClientCall) gives it; not part of Play Billing.
package com.android.billingclient.api;

public class b_2 {
}
