package app.core

import app.model.BillingPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Runs subscription and in-app loads in parallel; a loader that returns null is dropped, so one
 * missing result still yields the other's plans.
 */
class LoadSubscriptionDetails(private val scope: CoroutineScope, private val repository: SubscriptionRepository) {
    suspend operator fun invoke(): List<BillingPlan> {
        val subs = listOf(
            scope.async { LoadSubscriptionPurchases(repository)() },
            scope.async { LoadInAppPurchases(repository)() }
        ).awaitAll().filterNotNull().map {
            val plans = RemoteConfigManager.getTemplates().orEmpty()
            // Each result's products are sorted separately, so all subscriptions then all in-app
            // products keep their list order.
            it.productDetailsList.orEmpty().sortedWith(PlanOrderComparator(plans, 0))
        }.flatten()

        return subs.map {
            // A product with no matching remote template still gets a BillingPlan, with a null
            // premiumPlan.
            val plan = RemoteConfigManager.getTemplates()?.firstOrNull { plan -> plan.productId == it.productId }
            return@map BillingPlan(
                premiumPlan = plan,
                product = it
            )
        }
    }
}
