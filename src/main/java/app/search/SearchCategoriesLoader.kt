/*
 * Loads one more page of categories for the value it is given, which is the next-page URL from
 * PickerLaunchAction, and appends it to the current successful results. Loading is set on before
 * the request, and reset is called after either outcome; errors go to dispatchAction and leave the
 * list unchanged.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.result.ErrorResult as ApiError
import app.result.SuccessResult as ApiSuccess
import ixvelio.app.valvotec.data.HomeCategoryResponse
import ixvelio.app.valvotec.data.HomeTemplateCategory

class SearchCategoriesLoader(
    private val query: String,
    private val viewModel: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        when (val outcome = viewModel.templateRepository.searchCategories(query)) {
            is ApiSuccess<*> -> {
                val mutableList =
                    (viewModel.uiState.value.searchState as SuccessState).categories.toMutableList()
                // New entries go after the existing ones, and a null page body adds nothing.
                mutableList.addAll((outcome.data as HomeCategoryResponse).data ?: emptyList())
                
                // Duplicates by id are dropped and the first one kept, so [a, b] plus [b, c] gives
                // [a, b, c]; the next-page URL is replaced by the one in the response.
                viewModel.uiState.update { state ->
                    UiState.withSearchState(
                        state,
                        SuccessState(
                            mutableList.distinctBy(HomeTemplateCategory::id),
                            (outcome.data as HomeCategoryResponse).nextPage,
                        ),
                    )
                }
            }
            is ApiError -> {
                viewModel.dispatchAction(outcome)
            }
        }
        viewModel.reset()
    }
}
