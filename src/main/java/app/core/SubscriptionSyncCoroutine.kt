package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.repository.SubscriptionRepository
import timber.log.Timber

/**
 * Subscription sync: connects the billing client and, once connected,
 * launches restore purchases + sync subscriptions in the repository scope.
 */
class SubscriptionSyncCoroutine(private val repository: SubscriptionRepository) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val connected = repository.connectBilling()
            if (connected) {
                // Both jobs run in the repository's scope, not the caller's, so they outlive this
                // call; neither starts unless the billing client connected.
                repository.scope.launch { SubscriptionRestoreSuspend(repository)() }
                repository.scope.launch { SubscriptionSyncSuspend(repository)() }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
