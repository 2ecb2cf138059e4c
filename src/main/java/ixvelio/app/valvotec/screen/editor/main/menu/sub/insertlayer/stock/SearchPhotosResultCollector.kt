package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import am.ViewFinder
import app.result.ErrorResult
import app.result.SuccessResult
import ixvelio.app.valvotec.R

/**
 * Runs one photo search for a query and publishes the matching photos to loadingState.
 */
class SearchPhotosResultCollector(
    private val viewModel: StockSearchState,
    private val query: String,
) {

    companion object {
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
        val result = ViewFinder.safeCall {
            val apiKey = viewModel.repository.context.getString(R.string.unsplash_client_id)
            // The search response wraps the list, so only its photos field is emitted, keeping
            // loadingState's item type the same as for collection photos.
            val response = viewModel.repository.api.searchPhotos(query, apiKey)
            response
        }
        when (result) {
            is SuccessResult -> viewModel.loadingState.emit(result.data.photos)
            is ErrorResult -> viewModel.handleError(result)
        }
    }
}
