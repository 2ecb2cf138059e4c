/*
 * Loads the photos of one collection from the stock photo API and pushes them into the shared
 * search state. The companion's launch starts the load in the view model's scope without waiting,
 * while invoke suspends until collect ends and then returns the collector. collect reads the API
 * key from string resources, requests the photos, emits them to loadingState on success and passes
 * an error result to dispatchAction.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import kotlinx.coroutines.launch
import app.result.ErrorResult
import app.result.SuccessResult
import ixvelio.app.valvotec.R

internal class CollectionPhotosResultCollector(
    private val viewModel: StockSearchState,
    private val collectionId: String,
) {
    companion object {
        /** Runs the load in the view model's scope. */
        @JvmStatic
        fun launch(viewModel: StockSearchState, collectionId: String) {
            viewModel.viewModelScope.launch { CollectionPhotosResultCollector(viewModel, collectionId).collect() }
        }

        suspend operator fun invoke(
            viewModel: StockSearchState,
            collectionId: String,
        ): CollectionPhotosResultCollector {
            val collector = CollectionPhotosResultCollector(viewModel, collectionId)
            collector.collect()
            return collector
        }
    }

    suspend fun collect() {
        val result = safeApiCall {
            val apiKey = viewModel.repository.context.getString(R.string.unsplash_client_id)
            val photos = viewModel.repository.api.getCollectionPhotos(collectionId, apiKey)
            photos
        }
        // A result that is neither success nor error is dropped, so the state stays as it was.
        when (result) {
            is SuccessResult -> viewModel.loadingState.emit(result.data)
            is ErrorResult -> viewModel.dispatchAction(result)
            else -> {}
        }
    }
}
