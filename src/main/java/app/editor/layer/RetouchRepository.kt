package app.editor.layer

import am.ViewFinder
import android.net.Uri
import app.network.ApiService
import app.result.SuccessResult
import ixvelio.app.valvotec.network.model.RetouchResponse
import java.io.File

/** Auto light: the retouch (api/retouch/v1/) of a layer's image file; throws when the server answers an error. */
class RetouchRepository(private val api: ApiService) {
    suspend fun retouch(uri: Uri): RetouchResponse {
        val result = ViewFinder.safeApiCall { api.retouchImage(ViewFinder.createFilePart(File(uri.path!!), "image"), null) }
        return (result as? SuccessResult<*>)?.data as? RetouchResponse ?: error("retouch failed: $result")
    }
}
