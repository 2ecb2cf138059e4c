/*
 * Sends the multipart part to removeBackgroundRmbg on the view model's API service.
 */
package removebg

import okhttp3.MultipartBody.Part as RemoveBgRequest

class RemoveBackgroundWaitJob(
    val viewModel: RemovingBackgroundViewModel,
    val repository: RemoveBgRequest,
) {
    suspend fun run() = viewModel.apiService.removeBackgroundRmbg(repository)
}
