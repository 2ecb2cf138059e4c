/*
 * Queries in-app SKU details for every remote-config plan whose isInApp() is true. A plan with a
 * null product id contributes an empty string to the id list. The result is whatever the
 * repository returns, possibly null.
 */
package app.core

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsResult
import ixvelio.app.valvotec.repository.SubscriptionRepository

class LoadInAppProductIds(private val repository: SubscriptionRepository) {
    suspend operator fun invoke(): SkuDetailsResult? {
        val plans = RemoteConfigManager.getPlans().orEmpty()
        val subs = plans.filter { it.isInApp() }
        val subIds = subs.map { it.productId.orEmpty() }

        return repository.querySkuDetails(BillingClient.ProductType.INAPP, ArrayList(subIds))
    }
}
