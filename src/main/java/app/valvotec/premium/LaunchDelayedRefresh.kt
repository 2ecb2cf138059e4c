/*
 * Runs delayedRefresh in the supplied scope, so the caller returns immediately.
 */
package app.valvotec.premium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SubscriptionViewModel.launchDelayedRefresh(scope: CoroutineScope, delay: Long) {
    scope.launch {
        delayedRefresh(delay)
    }
}
