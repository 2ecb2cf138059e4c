/*
 * Keeps PNG copies of images in per-category folders under the app's files directory, and
 * exchanges images and category pages with the API. The path helpers create folders as they build
 * paths. resolveImageUri and uploadImage both decode a URI to a bitmap and save it before using
 * it.
 */
package app.core

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import analytics.Analytics
import app.network.ApiService
import app.utils.loadBitmapFromUri
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.data.HomeCategoryResponse
import java.io.File

class TemplateImageCache(
    val context: Application,
    val bitmapStore: BitmapStore, // Repository for saving bitmaps
    val repository: ApiService // ApiService for uploading
) {
    /**
     * The trailing slash lets category names be appended directly.
     */
    val cacheSubdir = "images/template_cache/"

    fun getCacheDirectory(): String {
        return context.filesDir.absolutePath + "/" + cacheSubdir
    }

    /**
     * The cache root is always created, but the category folder only if createIfMissing is true.
     * Either way, "portraits" gives .../images/template_cache/portraits/.
     */
    fun getCategoryDirectory(categoryName: String, createIfMissing: Boolean): String {
        val absolutePath = File(getCacheDirectory())
        if (!absolutePath.exists()) absolutePath.mkdirs()

        val categoryDir = context.filesDir.absolutePath + "/" + cacheSubdir + categoryName + "/"
        val categoryFile = File(categoryDir)
        if (!categoryFile.exists() && createIfMissing) categoryFile.mkdir()
        return categoryDir
    }

    suspend fun resolveImageUri(uri: Uri, categoryName: String): Uri? {
        val currentUri: Uri = uri
        var attempts = 0
        // There are two passes at most. A failed decode waits one second, a failed save retries at
        // once, and null is returned after two failures.
        while (attempts < 2) {
            // A URI already inside the category folder is returned unchanged.
            if (currentUri.toString().contains(getCategoryDirectory(categoryName, true))) {
                return currentUri
            }
            val bitmap = loadBitmapFromUri(bitmapStore.context, currentUri)
            if (bitmap != null) {
                val resultUri = BitmapStore.saveBitmap(bitmap, cacheFile(categoryName).path, Bitmap.CompressFormat.PNG)
                if (resultUri != null) {
                    return resultUri
                }
            } else {
                delay(1000)
            }
            attempts++
        }
        return null
    }

    fun cacheFile(categoryName: String): File {
        val categoryDir = getCategoryDirectory(categoryName, true)
        // Names carry the current millisecond, as in temp_<millis>.png.
        return File(categoryDir + "temp_" + System.currentTimeMillis() + ".png")
    }

    /**
     * Uploads an image to the API.
     * @return the response body.
     */
    suspend fun uploadImage(uri: Uri): Any {
        // Local paths are sent as they are; other URIs are first decoded and re-saved as a
        // temporary PNG.
        val imagePath = if (Analytics.isLocalPath(uri.path)) {
            uri.path ?: ""
        } else {
            val bitmap = loadBitmapFromUri(context, uri)
            val resultUri = bitmap?.let { bitmapStore.saveTempBitmap(it, "", Bitmap.CompressFormat.PNG) }
            // A failed decode or save leaves an empty path.
            resultUri?.path ?: ""
        }
        val requestBody = MultipartBody.Part.createFormData("image", File(imagePath).name, File(imagePath).asRequestBody("image/*".toMediaTypeOrNull()))
        val imageId: String? = null
        val imageIdPart = imageId?.let { MultipartBody.Part.createFormData("image_id", it) }
        return repository.retouchImage(requestBody, imageIdPart).body()!!
    }

    suspend fun fetchRemoteTemplate(url: String, perPage: String): Result<HomeCategoryResponse?> {
        return withContext(Dispatchers.IO) {
            // Any exception becomes a failed Result, and a response without a body gives a success
            // holding null.
            runCatching { repository.getHomeCategoriesFromUrl(url, perPage).body() }
        }
    }
}
