package app.search

import go.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.result.ApiError
import app.result.ApiSuccess
import app.core.TemplateRepository
import ixvelio.app.valvotec.data.HomeCategoryResponse
import ixvelio.app.valvotec.repository.SubscriptionRepository

class SearchViewModel(
    val templateRepository: TemplateRepository,
    repository: SubscriptionRepository,
) : BaseViewModel(repository) {
    var searchJob: Job? = null
    val uiState = MutableStateFlow(UiState("", QueryEmptyState))

    companion object {
        suspend fun performSearch(
            query: String,
            viewModel: SearchViewModel,
        ) {
            // The whole state is replaced, so the new query is recorded and earlier results are
            // dropped before the request starts.
            viewModel.uiState.update { state ->
                UiState(query, SearchingState)
            }
            when (val outcome = viewModel.templateRepository.searchTemplates(query)) {
                is ApiError -> {
                    viewModel.uiState.update { state ->
                        UiState.withSearchState(state, ErrorState)
                    }
                }
                is ApiSuccess<*> -> {
                    // A null or empty data list is reported as ResultEmptyState, so a SuccessState
                    // always holds at least one category.
                    if ((outcome.data as HomeCategoryResponse).data.isNullOrEmpty()) {
                        viewModel.uiState.update { state ->
                            UiState.withSearchState(state, ResultEmptyState)
                        }
                    } else {
                        // The stored nextPage is what PickerLaunchAction later reads to decide
                        // whether another page can be loaded.
                        viewModel.uiState.update { state ->
                            UiState.withSearchState(
                                state,
                                SuccessState(
                                    (outcome.data as HomeCategoryResponse).data ?: emptyList(),
                                    (outcome.data as HomeCategoryResponse).nextPage,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
