package app.core

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun syncSubscriptions(scope: kotlinx.coroutines.CoroutineScope, repository: ixvelio.app.valvotec.repository.SubscriptionRepository) {
    // Parallel processing
    val deferreds = listOf(
        scope.async {
    ixvelio.app.valvotec.repository.SubscriptionRepository.subscriptionSyncJob(repository)
},
        scope.async {
    val result = ixvelio.app.valvotec.repository.SubscriptionRepository.queryPurchase("inapp", repository)
    result
}
    )

    val purchases = deferreds.awaitAll().flatten()
    if (purchases.isNotEmpty()) {
        repository.updatePurchases(app.core.CollectionUtils.toList(purchases))
    }
}
