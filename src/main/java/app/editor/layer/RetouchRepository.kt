/*
 * Uploads a layer's image bytes as a multipart part and returns the retouch response.
 */
package app.editor.layer

import am.ViewFinder
import android.net.Uri
import app.network.ApiService
import app.result.SuccessResult
import ixvelio.app.valvotec.network.model.RetouchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URL

/** Auto light: the retouch (api/retouch/v1/) of a layer's image, a file or a remote image; throws when it fails. */
class RetouchRepository(private val api: ApiService) {
    suspend fun retouch(uri: Uri): RetouchResponse {
        // Both branches block while reading, so the reading runs on the IO dispatcher.
        val bytes = withContext(Dispatchers.IO) {
            // http and https uris are downloaded. Any other uri is read from its path as a local
            // file.
            if (uri.scheme?.startsWith("http") == true) URL(uri.toString()).readBytes() else File(uri.path!!).readBytes()
        }
        // The part is always named image.png, whatever the format of the source.
        val part = MultipartBody.Part.createFormData("image", "image.png", bytes.toRequestBody("image/*".toMediaTypeOrNull()))
        val result = ViewFinder.safeApiCall { api.retouchImage(part, null) }
        // A result that is not a success, or success data of another type, throws
        // IllegalStateException with the result in its message.
        return (result as? SuccessResult<*>)?.data as? RetouchResponse ?: error("retouch failed: $result")
    }
}
