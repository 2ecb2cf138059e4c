/*
 * Turns the show flag into ShowLoading or HideLoading and emits that one event on the view model's
 * loadingState.
 */
package app.valvotec.premium

class LoadingStateEmitter(private val viewModel: SubscriptionViewModel, private val show: Boolean) {
    suspend fun emit() {
        if (show) {
            viewModel.loadingState.emit(PremiumUiEvent.ShowLoading)
        } else {
            viewModel.loadingState.emit(PremiumUiEvent.HideLoading)
        }
    }
}
