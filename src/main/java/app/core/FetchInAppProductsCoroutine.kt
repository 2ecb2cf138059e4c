/*
 * Reads the configured plans, keeps those whose isInApp() holds, and asks the repository for their
 * product details as type "inapp", returning that result unchanged.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.data.PremiumPlan
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Fetch in-app product details:
 * filters in-app plans from config and queries them as "inapp".
 */
class FetchInAppProductsCoroutine(private val repository: SubscriptionRepository) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A null plan list is treated as empty, so the query then runs with no ids.
        val templates = RemoteConfigManager.getPlans() ?: emptyList()
        val plans = ArrayList<PremiumPlan>()
        for (plan in templates) {
            if (plan.isInApp()) {
                plans.add(plan)
            }
        }
        val list = ArrayList<String>(plans.size)
        for (plan in plans) {
            list.add(plan.productId ?: "")
        }
        return repository.queryProductDetails("inapp", list)
    }
}
