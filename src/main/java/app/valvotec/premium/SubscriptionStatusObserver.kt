package app.valvotec.premium

import app.subscription.PurchaseDetailsCombiner
import kotlinx.coroutines.flow.collectLatest

class SubscriptionStatusObserver(private val viewModel: SubscriptionViewModel) {
    suspend fun observe() {
        // Combines purchases with product details using PurchaseDetailsCombiner. collectLatest
        // drops an onSubscriptionStatus call still in progress when either source emits again.
        vk.e1_2(
            w7.d_2.o(viewModel.repository.purchases),
            w7.d_2.o(viewModel.repository.productDetails),
            PurchaseDetailsCombiner(1, null)
        ).collectLatest(viewModel::onSubscriptionStatus)
    }
}
