/*
 * Queries the purchases of a single product type through the repository's billing client. The
 * purchase list is returned only when billing answers OK; otherwise the result is null.
 */
package app.core

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import ixvelio.app.valvotec.repository.SubscriptionRepository

class QueryPurchasesByType(
    private val productType: String?,
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(): List<Purchase>? {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType ?: throw IllegalArgumentException("Product type must be set"))
            .build()
        // With no billing client, result is null and so is the return value.
        val result = repository.billingClient?.queryPurchasesAsync(params)
        // Purchases are only handed out when the query succeeded
        return result?.purchasesList?.takeIf {
            result.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }
    }
}
