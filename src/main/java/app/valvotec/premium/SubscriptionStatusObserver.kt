/*
 * Combines the repository's non-null purchases and product details through PurchaseDetailsCombiner
 * and passes each result to onSubscriptionStatus. When a newer result arrives, collectLatest
 * cancels any handler call that is still running.
 */
package app.valvotec.premium

import app.subscription.PurchaseDetailsCombiner
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class SubscriptionStatusObserver(private val viewModel: SubscriptionViewModel) {
    suspend fun observe() {
        combine(
            viewModel.repository.purchases.filterNotNull(),
            viewModel.repository.productDetails.filterNotNull(),
            PurchaseDetailsCombiner(1, null)
        ).collectLatest(viewModel::onSubscriptionStatus)
    }
}
