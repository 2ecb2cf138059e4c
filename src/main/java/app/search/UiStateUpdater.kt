/*
 * Applies one UiState to the search screen. The result list gets the success categories, or an
 * empty list for any other state. Each kind of state then sets loading, the suggestion chips and
 * the options layout.
 */
package app.search

import android.view.View
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.search.SearchFragment

class UiStateUpdater(
    private val fragment: SearchFragment,
) : suspend (UiState) -> Unit {
    override suspend fun invoke(
        uiState: UiState,
    ) {
        fragment.controller.items = ((uiState.searchState as? SuccessState)?.categories ?: emptyList())
        when (uiState.searchState) {
            // Errors and empty results share one message, which shows the query that found
            // nothing.
            ErrorState.INSTANCE, ResultEmptyState.INSTANCE -> {
                fragment.setLoading(false)
                fragment.binding.chipGroup.visibility = View.GONE
                fragment.binding.optionsLayout.visibility = View.VISIBLE
                fragment.binding.count.text =
                    fragment.getString(R.string.search_empty_message, uiState.query)
            }
            QueryEmptyState.INSTANCE -> {
                fragment.setLoading(false)
                fragment.binding.optionsLayout.visibility = View.GONE
                fragment.binding.chipGroup.visibility = View.VISIBLE
            }
            // Loading is switched on only here; every other handled state turns it off.
            SearchingState.INSTANCE -> {
                fragment.binding.chipGroup.visibility = View.GONE
                fragment.binding.optionsLayout.visibility = View.GONE
                fragment.setLoading(true)
            }
            is SuccessState -> {
                fragment.showResults()
                fragment.setLoading(false)
                fragment.binding.optionsLayout.visibility = View.GONE
                fragment.binding.chipGroup.visibility = View.GONE
            }
            else -> {}
        }
    }
}
