package app.core

import app.result.ErrorResult
import app.result.Result
import app.result.SuccessResult
import app.template.image.TemplateImageUrls
import am.ViewFinder
import ixvelio.app.valvotec.data.HomeCategoryResponse

class HomeCategoriesFetcher(
    private val repository: TemplateRepository,
    private val categoryKey: String
) {

    /**
     * Fetches the home categories for a specific key, processes them, and returns a success result.
     * @return A [Result] representing either the processed HomeCategoryResponse or an error.
     */
    suspend operator fun invoke(): Result<HomeCategoryResponse> {
        // Loads the categories for the key through getHomeCategories.
        val result = ViewFinder.safeApiCall { FetchTemplateResultSuspend(repository, categoryKey)() }

        // Errors are passed through without processing.
        if (result is ErrorResult) {
            return result as Result<HomeCategoryResponse>
        }

        val data = (result as SuccessResult<*>).data
        val homeCategoryResponse = data as HomeCategoryResponse
        // A missing data list becomes empty before processing.
        val originalData = homeCategoryResponse.data ?: emptyList()
        val processedData = TemplateImageUrls.processHomeCategories(originalData)

        // The processed list replaces the original while nextPage is carried over for paging.
        return SuccessResult(HomeCategoryResponse(processedData, homeCategoryResponse.nextPage))
    }
}
