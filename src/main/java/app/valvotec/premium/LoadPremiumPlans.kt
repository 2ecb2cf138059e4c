/*
 * Loads the visible remote plans, connects billing if it is not ready, then publishes the store
 * products that match those plans in remote order, reporting loading and errors through
 * loadingState.
 */
package app.valvotec.premium

import app.core.RemoteConfigManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun SubscriptionViewModel.loadPremiumPlans() {
    loadingState.emit(PremiumUiEvent.ShowLoading)
    val remotePlans = RemoteConfigManager.getPlans()?.filter { it.show }.orEmpty()
    // Plans with a null or empty product id are dropped, and if none remain the load ends with an
    // error.
    val offerIds = remotePlans.map { it.productId.orEmpty() }.filter { it.isNotEmpty() }

    if (offerIds.isEmpty()) {
        loadingState.emit(PremiumUiEvent.HideLoading)
        loadingState.emit(PremiumUiEvent.APIError)
        return
    }

    if (!subscriptionRepository.isReady) {
        val configured = subscriptionRepository.connectBilling()
        if (configured) {
            // Restore and refresh run concurrently in the repository scope and are not awaited
            // before products are read.
            subscriptionRepository.scope.launch {
                subscriptionRepository.billingManager.restoreSubscriptions()
            }
            subscriptionRepository.scope.launch {
                subscriptionRepository.billingManager.refreshSubscriptions()
            }
        } else {
            loadingState.emit(PremiumUiEvent.HideLoading)
            loadingState.emit(PremiumUiEvent.APIError)
        }
    }
    val rawProducts = subscriptionRepository.productDetails.first()
    val products = rawProducts?.filter {
        offerIds.contains(it.offerId)
    }?.sortedBy { offerIds.indexOf(it.offerId) }
    // A null product list publishes an empty plan list, and only an empty non-null list counts as
    // an error.
    if (rawProducts != null && rawProducts.isEmpty()) {
        loadingState.emit(PremiumUiEvent.APIError)
    } else {
        planState.update { products.orEmpty() }
    }
    loadingState.emit(PremiumUiEvent.HideLoading)
}
