/*
 * Runs a text search against the stock photo API and publishes the matching photos to
 * loadingState. Collection photos use the same flow, so observers get both kinds of photos from
 * one flow. The companion's launch runs the search in the view model's scope without waiting,
 * while invoke suspends until it ends and returns the collector.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import kotlinx.coroutines.launch
import app.result.ErrorResult
import app.result.SuccessResult
import ixvelio.app.valvotec.R

class SearchPhotosResultCollector(
    private val viewModel: StockSearchState,
    private val query: String,
) {

    companion object {
        /** Runs the load in the view model's scope. */
        @JvmStatic
        fun launch(viewModel: StockSearchState, query: String) {
            viewModel.viewModelScope.launch { SearchPhotosResultCollector(viewModel, query).collect() }
        }

        suspend operator fun invoke(
            viewModel: StockSearchState,
            query: String,
        ): SearchPhotosResultCollector {
            val collector = SearchPhotosResultCollector(viewModel, query)
            collector.collect()
            return collector
        }
    }

    suspend fun collect() {
        val result = safeApiCall {
            val apiKey = viewModel.repository.context.getString(R.string.unsplash_client_id)
            val response = viewModel.repository.api.searchPhotos(query, apiKey)
            response
        }
        // Only the response's results list is emitted, and the rest of the response is dropped.
        // Errors go to dispatchAction, and any other result changes nothing. The query is sent as
        // given, including when it is blank.
        when (result) {
            is SuccessResult -> viewModel.loadingState.emit(result.data.results)
            is ErrorResult -> viewModel.dispatchAction(result)
            else -> {}
        }
    }
}
