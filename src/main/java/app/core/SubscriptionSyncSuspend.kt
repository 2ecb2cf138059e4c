/*
 * Runs syncSubscriptions in a coroutineScope, so invoke returns only after coroutines launched
 * there finish.
 */
package app.core

import ixvelio.app.valvotec.repository.SubscriptionRepository

class SubscriptionSyncSuspend(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke() {
        kotlinx.coroutines.coroutineScope { syncSubscriptions(this, subscriptionRepository) }
    }
}
