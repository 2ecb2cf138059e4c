package app.core

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.repository.SubscriptionRepository

/**
 * Emits the given purchases (or an empty list) to the repository's purchases flow.
 */
class PublishTemplatesCoroutine(
    private val repository: SubscriptionRepository,
    private val templates: List<Purchase>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null list is emitted as empty, so collectors always receive a list.
        repository.purchases.emit(templates ?: emptyList())
    }
}
