/*
 * State flows carry everything the screens observe. load fetches the first page and loadMore
 * appends the next, both tracked in loadJob so only one request runs at a time. nextPage moves
 * forward with each successful page and stays put on failure, so a failed loadMore can be retried.
 */
package home

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.BitmapStore
import app.core.TemplateRepository
import app.result.SuccessResult
import app.template.image.TemplateImageUrls
import app.viewmodel.EditorViewModel as BaseViewModel
import am.ViewFinder.safeApiCall
import ixvelio.app.valvotec.data.HomeCategoryResponse
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The home screens' one view model (app.base.HomeViewModel, viewmodel.HomeViewModel and search's
 * home.BaseHomeViewModel in the code): MainActivity publishes a shared or deep-linked image URI and
 * the "pick an image" request here; the home tabs read them, the template categories (first page
 * from [TemplateRepository], further pages from the response's next_page URL) and the cutout that
 * the background removal gave.
 */
open class HomeViewModel(
    val templateRepository: TemplateRepository,
    val subscriptionRepository: SubscriptionRepository,
    val bitmapStore: BitmapStore? = null,
) : BaseViewModel() {
    val shouldPickImage = MutableStateFlow(false)
    val receivedUri = MutableStateFlow<Uri?>(null)
    val templates = MutableStateFlow<List<HomeTemplateCategory>>(emptyList())
    val removingImage = MutableStateFlow<RemovingImageData?>(null)
    /**
     * Null before the first load and once the last page is reached, which makes loadMore return at
     * once.
     */
    var nextPage: String? = null
    private var loadJob: Job? = null

    /** Loads the first page once; an error goes to the error events and leaves the list as it was. */
    override fun load() {
        // Calls made while a load runs are dropped; since the job is cleared when it ends, a later
        // call fetches again.
        if (loadJob != null) return
        loadJob = viewModelScope.launch {
            when (val result = templateRepository.getCategories("")) {
                is SuccessResult -> {
                    nextPage = result.data.nextPage
                    templates.value = result.data.data.orEmpty()
                }
                else -> dispatchAction(result as app.result.ErrorResult<*>)
            }
            loadJob = null
        }
    }

    /** Appends the page at next_page, if there is one and no load is running. */
    fun loadMore() {
        val url = nextPage ?: return
        if (loadJob != null) return
        loadJob = viewModelScope.launch {
            val result = safeApiCall { templateRepository.api.getHomeCategoriesFromUrl(url, null) }
            if (result is SuccessResult) {
                val page = result.data as HomeCategoryResponse
                nextPage = page.nextPage
                // Each new page goes through processHomeCategories first. distinctBy keeps the
                // first of any repeated id, so a category already shown keeps its earlier version,
                // e.g. ids A,B plus B,C give A,B,C with the first B.
                templates.value = (templates.value + TemplateImageUrls.processHomeCategories(page.data.orEmpty()))
                    .distinctBy(HomeTemplateCategory::id)
            } else {
                dispatchAction(result as app.result.ErrorResult<*>)
            }
            // Cleared on success and failure alike, so the next page can be requested.
            loadJob = null
        }
    }
}
