/*
 * Removes the background from an image picked by its Uri. The image is downscaled into a temporary
 * file, decoded and published as the processing preview, then uploaded through a retried API call.
 * A success response goes to RemoveBackgroundJob and an error to DelayedRunJob, both run on the IO
 * dispatcher. The processingImage state is set before the upload and cleared after either branch
 * returns.
 */
package removebg

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import util.DensityUtils
import app.core.BitmapStore
import app.core.RemoteConfigManager
import app.core.decodeBitmapFromFile
import app.network.RetryApiCall
import app.result.ErrorResult
import app.result.SuccessResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.Logging
import ixvelio.app.valvotec.data.RemoveBackgroundConfig
import ixvelio.app.valvotec.network.model.RmbgResponse
import ixvelio.app.valvotec.util.DataStoreLoader
import ui.state.CustomErrorContent
import am.ViewFinder

/**
 * Holds one removal request; invoke suspends for decoding and the upload, so it must be called
 * from a coroutine.
 */
internal class RemoveBackgroundLambda(
    private val viewModel: RemovingBackgroundViewModel,
    private val imageUri: Uri,
    private val isPremium: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val configData =
            RemoteConfigManager.removeBackgroundConfig.value as RemoveBackgroundConfig
        val dataStoreLoader = DataStoreLoader()
        // Entitlement read from the data store picks the premium or free dimension that the image
        // is scaled to before upload.
        val dim = if (runBlocking { dataStoreLoader.checkEntitled() }) {
            configData.premiumDimension
        } else {
            configData.freeDimension
        }

        val bitmapStore = viewModel.bitmapStore
        val id =
            "temp_" + System.currentTimeMillis() + if (Bitmap.CompressFormat.JPEG == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val file = File(bitmapStore.getImagesDir() + id)
        // Any exception from the copy, including the one thrown for a false return from
        // compressToFile, is logged and becomes a null Uri, which shows error content and ends the
        // call.
        val localFileUri = try {
            val didCopy = BitmapStore.compressToFile(bitmapStore, imageUri, dim, file)
            if (!didCopy) {
                throw IllegalStateException("Cannot copy uri: $imageUri")
            }
            Uri.fromFile(file)
        } catch (e: Exception) {
            Logging.error(e)
            null
        }
        if (localFileUri == null) {
            viewModel.showError(CustomErrorContent(null, 31))
            return
        }
        val removeBgImageFileUri = localFileUri
        // Uri.fromFile yields a file scheme and a path, so these checks hold for the Uri built
        // above; a failure would throw rather than show an error.
        require(removeBgImageFileUri.scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $removeBgImageFileUri" }
        val removeBgImageFilePath = removeBgImageFileUri.path
        requireNotNull(removeBgImageFilePath) { "Uri path is null: $removeBgImageFileUri" }
        val removeBgImageFile = File(removeBgImageFilePath)
        val removeBgImagePath = removeBgImageFile.absolutePath
        // return bitmap
        val removeBgImageBitmap = withContext(Dispatchers.IO) { decodeBitmapFromFile(removeBgImagePath) }
        if (removeBgImageBitmap == null) {
            viewModel.showError(CustomErrorContent(null, 31))
            return
        }
        // Publishes the decoded bitmap, paired with false, as the preview while the request runs.
        viewModel.processingImage.getAndUpdate { Pair(removeBgImageBitmap, false) }
        // The part is built from the same downscaled file that was decoded, not from the original
        // Uri.
        val removeBgParams = ViewFinder.createFilePart(removeBgImageFile, "input_image")
        // define api service
        val apiService = RemoveBackgroundWaitJob(viewModel, removeBgParams)
        // connect API
        when (val apiServiceResult =
            withContext(Dispatchers.IO) { RetryApiCall(apiService) }) {
            is SuccessResult -> {
                val res = apiServiceResult.data as RmbgResponse
                val s3Image = res.box
                val remoteRect = s3Image?.let { DensityUtils.toRect(it) }
                // A missing box or a rect two or fewer pixels wide counts as failure; a width of 2
                // shows RemoveBackgroundError, while a width of 3 runs the job.
                if (remoteRect == null || remoteRect.width() <= 2) {
                    viewModel.showError(RemoveBackgroundError)
                } else {
                    withContext(
                        Dispatchers.IO) {
                        RemoveBackgroundJob(
                            removeBgImageBitmap,
                            Uri.fromFile(removeBgImageFile),
                            res,
                            viewModel,
                            isPremium
                        ).run()
                    }
                }
            }

            is ErrorResult -> {
                withContext(
                    Dispatchers.IO) { DelayedRunJob(viewModel, apiServiceResult).run()
                }
            }
        }
        // Runs after both branches, so the preview is cleared whatever the API returned.
        viewModel.processingImage.getAndUpdate { null }
    }
}
