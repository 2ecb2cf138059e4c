/*
 * Runs the subscription and in-app SKU queries concurrently in the given scope and drops any null
 * result. It sorts each result's SKUs with PlanOrderComparator against the remote-config plans,
 * then concatenates them with subscriptions first. Each SKU is wrapped in a BillingPlan with its
 * matching remote plan.
 */
package app.core

import app.model.BillingPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.valvotec.repository.SubscriptionRepository

class LoadAllProductDetails(private val scope: CoroutineScope, private val repository: SubscriptionRepository) {
    suspend operator fun invoke(): List<BillingPlan> {
        val skus = listOf(
            scope.async { LoadSubscriptionProductIds(repository)() },
            scope.async { LoadInAppProductIds(repository)() }
        ).awaitAll().filterNotNull().map {
            val plans = RemoteConfigManager.getPlans().orEmpty()
            it.skuDetailsList.orEmpty().sortedWith(PlanOrderComparator(plans, 1))
        }.flatten()

        return skus.map {
            // A SKU with no remote plan of equal product id still yields a BillingPlan, with a
            // null plan.
            val plan = RemoteConfigManager.getPlans()?.firstOrNull { plan -> plan.productId == it.sku }
            return@map BillingPlan(
                plan, null, it, 2
            )
        }
    }
}
