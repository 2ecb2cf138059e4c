/*
 * Suspends while the subscription repository loads purchases, returning nothing to callers.
 */
package app.core

import ixvelio.app.valvotec.repository.SubscriptionRepository

class SubscriptionRestoreSuspend(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke() {
        subscriptionRepository.loadPurchases()
    }
}
