package app.valvotec.premium

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.valvotec.repository.SubscriptionRepository

class SubscriptionFlowCollector(
    private val repository: SubscriptionRepository,
    private val viewModel: SubscriptionViewModel
) {

    /**
     * Forwards every loading state of the repository to the view model as a UI event.
     */
    suspend fun collect() {
        // collectLatest cancels an emit that is still waiting when a newer flag arrives, so slow
        // collectors only get the latest loading state.
        repository.isLoading.collectLatest { isLoading ->
            LoadingStateEmitter(viewModel, isLoading).emit()
        }
    }
}
