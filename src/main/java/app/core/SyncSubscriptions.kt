/*
 * Runs the subscription sync job and an in-app purchase query concurrently. It merges both
 * purchase lists and passes them to the repository only when the result isn't empty.
 */
package app.core

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun syncSubscriptions(scope: kotlinx.coroutines.CoroutineScope, repository: ixvelio.app.valvotec.repository.SubscriptionRepository) {
    // Parallel processing
    val deferreds = listOf(
        scope.async {
    SubscriptionSyncJob(repository).run().purchasesList
},
        scope.async {
    val result = repository.queryPurchase("inapp").purchasesList
    result
}
    )

    // awaitAll throws if either task fails, so no partial update is written.
    val purchases = deferreds.awaitAll().flatten()
    if (purchases.isNotEmpty()) {
        repository.updatePurchases(purchases.toList())
    }
}
