/*
 * Suspends for the given milliseconds, then launches a billing refresh in viewModelScope and calls
 * refresh without waiting for that refresh to finish.
 */
package app.valvotec.premium

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SubscriptionViewModel.delayedRefresh(delay: Long) {
    delay(delay)
    viewModelScope.launch {
        subscriptionRepository.billingManager.refreshSubscriptions()
    }
    refresh()
}
