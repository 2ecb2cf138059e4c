/*
 * Fetches a template by URL from ApiService, wrapped by runSuspend into a Result that callers
 * check for SuccessResult or ErrorResult.
 */
package app.valvotec.developer

import androidx.lifecycle.ViewModel
import app.network.ApiService
import am.ViewFinder.safeApiCall as runSuspend
import app.result.Result

class TemplateViewModel(
    private val repository: ApiService
) : ViewModel() {

    suspend fun loadTemplate(url: String): Result<Any> {
        return runSuspend {
            repository.getTemplate(url)
        }
    }
}
