/*
 * Collects the view model's UI state while the launching scope lives and passes each value to a
 * new UiStateUpdater.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.screen.search.SearchFragment

class UiStateCollector(
    private val fragment: SearchFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collect { UiStateUpdater(fragment)(it) }
    }
}
