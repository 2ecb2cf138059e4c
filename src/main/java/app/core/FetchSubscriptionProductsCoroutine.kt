/*
 * Reads the configured plans, keeps those whose isSubscription() holds, and asks the repository
 * for their product details as type "subs", returning that result unchanged.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.data.PremiumPlan
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Fetch subscription product details:
 * filters subscription plans from config and queries them as "subs".
 */
class FetchSubscriptionProductsCoroutine(private val repository: SubscriptionRepository) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val templates = RemoteConfigManager.getPlans() ?: emptyList()
        val plans = ArrayList<PremiumPlan>()
        for (plan in templates) {
            if (plan.isSubscription()) {
                plans.add(plan)
            }
        }
        val list = ArrayList<String>(plans.size)
        for (plan in plans) {
            // A null productId is added as an empty string, so three subscription plans always
            // give three ids.
            list.add(plan.productId ?: "")
        }
        return repository.queryProductDetails("subs", list)
    }
}
