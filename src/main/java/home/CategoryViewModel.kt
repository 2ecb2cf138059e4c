/*
 * Each loadCategory call launches its own request in the view model scope and writes the filtered
 * result into the state flow that the screen collects.
 */
package home

import androidx.lifecycle.viewModelScope
import app.core.TemplateRepository
import app.result.ErrorResult
import app.result.SuccessResult
import app.viewmodel.EditorViewModel as BaseViewModel
import ixvelio.app.valvotec.data.HomeTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The "see all" screen's view model (categorylist.TemplateCategoryViewModel in the code): loads one
 * category by its id from [TemplateRepository] (the categories endpoint's categoryId) into
 * [categories]; an error goes to the error events and leaves the list as it was.
 */
open class CategoryViewModel(val templateRepository: TemplateRepository) : BaseViewModel() {
    val categories = MutableStateFlow<List<HomeTemplateCategory>>(emptyList())

    fun loadCategory(category: HomeTemplateCategory) {
        viewModelScope.launch {
            // The response may hold several categories; only the one with the requested id is
            // kept, so a response without it leaves an empty list.
            when (val result = templateRepository.getCategories(category.id)) {
                is SuccessResult -> categories.value = result.data.data.orEmpty().filter { it.id == category.id }
                else -> dispatchAction(result as ErrorResult<*>)
            }
        }
    }
}
