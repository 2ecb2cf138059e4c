/*
 * Holds the search screen's state in one MutableStateFlow and runs searches on viewModelScope.
 * performSearch moves that state from searching to error, empty result or success.
 * SearchCategoriesLoader then appends pages to the success state, reading its next-page URL.
 */
package app.search

import home.HomeViewModel as BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.result.ErrorResult as ApiError
import app.result.SuccessResult as ApiSuccess
import app.core.TemplateRepository
import ixvelio.app.valvotec.data.HomeCategoryResponse
import ixvelio.app.valvotec.repository.SubscriptionRepository

class SearchViewModel(
    templateRepository: TemplateRepository,
    repository: SubscriptionRepository,
) : BaseViewModel(templateRepository, repository) {
    /**
     * Only the latest debounced search is held, so the setter can cancel it.
     */
    var searchJob: Job? = null
    val uiState = MutableStateFlow(UiState("", QueryEmptyState.INSTANCE))

    /**
     * The search box's text: a blank one shows the suggestions at once, any other is searched
     * after the debounce, replacing the search still waiting.
     */
    var keyword: String = ""
        set(value) {
            field = value
            // Cancelling before the blank check also stops a waiting search when the box is
            // cleared.
            searchJob?.cancel()
            if (value.isBlank()) uiState.value = UiState("", QueryEmptyState.INSTANCE)
            else searchJob = viewModelScope.launch(block = DebouncedSearchCoroutine(value, this))
        }

    companion object {
        suspend fun performSearch(
            query: String,
            viewModel: SearchViewModel,
        ) {
            // The query is written before the request, so a later debounce check for the same text
            // finds it current and skips it. Earlier results are replaced by the searching state.
            viewModel.uiState.update { state ->
                UiState(query, SearchingState.INSTANCE)
            }
            when (val outcome = viewModel.templateRepository.requestCategories(query)) {
                is ApiError -> {
                    viewModel.uiState.update { state ->
                        UiState.withSearchState(state, ErrorState.INSTANCE)
                    }
                }
                is ApiSuccess<*> -> {
                    // A success with a null or empty list is shown as an empty result, not as a
                    // success.
                    if ((outcome.data as HomeCategoryResponse).data.isNullOrEmpty()) {
                        viewModel.uiState.update { state ->
                            UiState.withSearchState(state, ResultEmptyState.INSTANCE)
                        }
                    } else {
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
