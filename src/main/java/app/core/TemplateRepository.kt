package app.core

import app.network.ApiService
import app.result.ErrorResult
import app.result.Result
import app.result.SuccessResult
import app.template.image.TemplateImageUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.HomeCategoryResponse
import ixvelio.app.valvotec.data.HomeTemplateCategory
import am.ViewFinder.safeApiCall

/**
 * Template repository: wraps [ApiService] and exposes suspend functions for home categories.
 */
class TemplateRepository(val api: ApiService) {
    /**
     * Fetch home template categories.
     *
     * - if `templateFromApi`: fetches through [HomeCategoriesFetcher] on the IO dispatcher
     * - else: builds the local `HomeTemplateCategory` list
     */
    suspend fun getCategories(key: String): Result<HomeCategoryResponse> {
        val config = RemoteConfigManager.getHomeConfig()
        // The config is read on every call, so a change switches between the API and local presets
        // on the next request.
        if (config.getTemplateFromApi()) {
            return withContext(
                Dispatchers.IO
            ) { HomeCategoriesFetcher(this@TemplateRepository, key)() }
        }
        // Local preset path: migrate templates → HomeTemplateCategory
        val migrated = RemoteConfigManager.getMigrateTemplates()
        // The local path never uses the network and always returns success.
        val categories = TemplateImageUrls.processHomeCategories(migrated as List<HomeTemplateCategory>)
        return SuccessResult(HomeCategoryResponse(categories))
    }

    suspend fun requestCategories(key: String): Result<HomeCategoryResponse> {
        val result = safeApiCall(FetchCategoryCoroutine(this, key)) as Result<HomeCategoryResponse>
        return when (result) {
            is SuccessResult -> {
                // Null category data is processed as an empty list instead of failing.
                val processed = TemplateImageUrls.processHomeCategories(
                    (result as SuccessResult<HomeCategoryResponse>).data.data ?: emptyList()
                )
                // nextPage is copied from the API response so paging continues. An ErrorResult
                // passes through unchanged.
                SuccessResult(
                    HomeCategoryResponse(data = processed, nextPage = (result as SuccessResult<HomeCategoryResponse>).data.nextPage)
                )
            }
            is ErrorResult -> result
        }
    }

    /** A further page of a search: the previous response's next_page URL, fetched as it is. */
    suspend fun searchCategories(url: String): Result<HomeCategoryResponse> {
        val result = safeApiCall { api.getHomeCategoriesFromUrl(url, null) } as Result<HomeCategoryResponse>
        if (result is ErrorResult) return result
        val page = (result as SuccessResult<HomeCategoryResponse>).data
        return SuccessResult(HomeCategoryResponse(TemplateImageUrls.processHomeCategories(page.data ?: emptyList()), page.nextPage))
    }
}
