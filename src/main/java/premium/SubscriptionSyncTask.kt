/*
 * Starts two child coroutines in the given scope and returns without waiting for them. One
 * collects the repository's subscription flow into the view model, and the other observes the
 * subscription status; both live as long as the scope does.
 */
package premium

import app.valvotec.premium.SubscriptionFlowCollector
import app.valvotec.premium.SubscriptionStatusObserver
import app.valvotec.premium.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Keeps the view model in step with the repository: its loading flag and the owned subscription. */
class SubscriptionSyncTask(
    private val viewModel: SubscriptionViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { SubscriptionFlowCollector(viewModel.repository, viewModel).collect() }
        scope.launch { SubscriptionStatusObserver(viewModel).observe() }
    }
}
