/*
 * Suspends while the subscription repository connects to billing, returning nothing.
 */
package app.core

import ixvelio.app.valvotec.repository.SubscriptionRepository

class SubscriptionRefreshSuspend(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke() {
        subscriptionRepository.connectBilling()
    }
}
