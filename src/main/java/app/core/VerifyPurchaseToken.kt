/*
 * Acknowledges a purchase through the Play Billing client and reports whether it succeeded. A null
 * token throws before any billing call.
 */
package app.core

import com.android.billingclient.api.acknowledgePurchase

suspend fun verifyPurchaseToken(purchaseToken: String?, repository: ixvelio.app.valvotec.repository.SubscriptionRepository): Boolean {
    val token = purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
    val params = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()

    val service = repository.billingClient
    // With no billing client the result stays null.
    val result = service?.acknowledgePurchase(params)

    // Code 0 is BillingResponseCode.OK; any other code, or a missing client, returns false.
    return result != null && result.responseCode == 0
}
