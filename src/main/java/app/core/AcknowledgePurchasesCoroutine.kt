package app.core

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlinx.coroutines.coroutineScope

/**
 * Acknowledge purchases: verify the token of each unacknowledged purchase,
 * acknowledge the verified ones, sync subscriptions if any were verified,
 * then emit the purchases list.
 */
class AcknowledgePurchasesCoroutine(
    private val repository: SubscriptionRepository,
    private val purchases: List<Purchase>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var needsSync = false

        // Flag processing while any purchase is still unacknowledged
        repository.isProcessingPurchases.update { purchases.any { !it.isAcknowledged } }

        val unacknowledged = purchases.filter { !it.isAcknowledged }
        for (purchase in unacknowledged) {
            val token = purchase.purchaseToken
            // Tokens are verified one at a time. An unverified purchase is not acknowledged and
            // does not cause a sync.
            val verified = withContext(Dispatchers.IO) { verifyPurchaseToken(token, repository) }
            if (verified) {
                needsSync = true
                // The acknowledgment is launched in the repository scope and not awaited. It uses
                // the first product id, or an empty string if there is none.
                repository.scope.launch(
                    Dispatchers.IO
                ) {
                    acknowledgePurchase(repository, purchase.products.firstOrNull() ?: "")
                }
            }
        }

        if (needsSync) {
            runCatching { coroutineScope { syncSubscriptions(this, repository) } }
        }

        repository.isProcessingPurchases.update { false }

        // This emits the whole input list, acknowledged purchases included, after the processing
        // flag is cleared.
        repository.purchases.emit(purchases)
    }
}
