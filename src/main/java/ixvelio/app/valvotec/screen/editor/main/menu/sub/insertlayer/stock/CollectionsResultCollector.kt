/*
 * Fetches the list of photo collections and publishes it to itemsState, the flow the fragment
 * observes for collection items. The companion's launch runs the fetch in the view model's scope
 * without waiting, while invoke suspends until it completes. Errors go to dispatchAction.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import kotlinx.coroutines.launch
import app.result.ErrorResult
import app.result.SuccessResult
import ixvelio.app.valvotec.R

internal class CollectionsResultCollector(private val viewModel: StockSearchState) {
    companion object {
        /** Runs the load in the view model's scope. */
        @JvmStatic
        fun launch(viewModel: StockSearchState) {
            viewModel.viewModelScope.launch { CollectionsResultCollector(viewModel).collect() }
        }

        suspend operator fun invoke(viewModel: StockSearchState): CollectionsResultCollector {
            val collector = CollectionsResultCollector(viewModel)
            collector.collect()
            return collector
        }
    }

    suspend fun collect() {
        val result = safeApiCall {
            val apiKey = viewModel.repository.context.getString(R.string.unsplash_client_id)
            val collections = viewModel.repository.api.fetchCollections(apiKey)
            collections
        }
        when (result) {
            is SuccessResult -> {
                viewModel.itemsState.emit(result.data)
                // The searching flag is set only on success and only after itemsState has emitted,
                // so an error leaves it unchanged.
                viewModel.searching = true
            }

            is ErrorResult -> viewModel.dispatchAction(result)
            else -> {}
        }
    }
}
