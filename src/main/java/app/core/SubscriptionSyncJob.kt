/*
 * Queries purchases from the repository with the product type "subs".
 */
package app.core

import ixvelio.app.valvotec.repository.SubscriptionRepository

class SubscriptionSyncJob(
    private val repository: SubscriptionRepository,
) {
    suspend fun run() = repository.queryPurchase("subs")
}
