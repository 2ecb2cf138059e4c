/*
 * Fetches subscription and in-app product details concurrently in the given scope and drops null
 * results. Each list is ordered with PlanOrderComparator against the remote-config plans, and the
 * lists are flattened with subscriptions first. Every ProductDetails is paired with the remote
 * plan of equal product id, or null, in a BillingPlan.
 */
package app.core

import app.model.BillingPlan
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.valvotec.repository.SubscriptionRepository

class LoadSubscriptionDetails(private val scope: CoroutineScope, private val repository: SubscriptionRepository) {
    suspend operator fun invoke(): List<BillingPlan> {
        val subs = listOf(
            scope.async { FetchSubscriptionProductsCoroutine(repository)(this) as ProductDetailsResult? },
            scope.async { FetchInAppProductsCoroutine(repository)(this) as ProductDetailsResult? }
        ).awaitAll().filterNotNull().map {
            val plans = RemoteConfigManager.getPlans().orEmpty()
            // A null productDetailsList becomes an empty list, so that result adds no plans.
            it.productDetailsList.orEmpty().sortedWith(PlanOrderComparator(plans, 0))
        }.flatten()

        return subs.map {
            val plan = RemoteConfigManager.getPlans()?.firstOrNull { plan -> plan.productId == it.productId }
            return@map BillingPlan(
                plan, it, null, 4
            )
        }
    }
}
