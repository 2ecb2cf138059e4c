/*
 * Loads home categories for categoryKey through FetchTemplateResultSuspend inside
 * ViewFinder.safeApiCall. Any ErrorResult is returned unchanged; otherwise the response is rebuilt
 * with its list passed through TemplateImageUrls.processHomeCategories and the original nextPage.
 */
package app.core

import app.result.ErrorResult
import app.result.Result
import app.result.SuccessResult
import app.template.image.TemplateImageUrls
import am.ViewFinder
import ixvelio.app.valvotec.data.HomeCategoryResponse

class HomeCategoriesLoader(private val repository: TemplateRepository, private val categoryKey: String) {
    suspend operator fun invoke(): Result<HomeCategoryResponse> {
        val result = ViewFinder.safeApiCall { FetchTemplateResultSuspend(repository, categoryKey)() }
        if (result is ErrorResult) return result as Result<HomeCategoryResponse>
        
        val successResult = result as SuccessResult<*>
        val homeCategoryResponse = successResult.data as HomeCategoryResponse
        val list = homeCategoryResponse.data
        // A null category list is processed as an empty one.
        val processedList = TemplateImageUrls.processHomeCategories(list ?: emptyList())
        return SuccessResult(HomeCategoryResponse(processedList, homeCategoryResponse.nextPage))
    }
}
