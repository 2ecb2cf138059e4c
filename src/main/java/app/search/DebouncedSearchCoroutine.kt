/*
 * Debounces one search: after 800 ms, unless its job is cancelled first, it runs the view model's
 * search when the state's query differs from this one.
 */
package app.search

import kotlinx.coroutines.CoroutineScope

class DebouncedSearchCoroutine(
    private val query: String,
    private val viewModel: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(800L)
        if (query != viewModel.uiState.value.query) {
            SearchViewModel.performSearch(query, viewModel)
        }
    }
}
