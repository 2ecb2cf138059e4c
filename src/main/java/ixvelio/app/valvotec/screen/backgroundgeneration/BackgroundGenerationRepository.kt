/*
 * Wraps the image-editing network calls for the background generation screen and turns their
 * results into saved bitmaps or error states. The subclass view model calls generateBackground,
 * which computes an output canvas from the template aspect ratio, resizes the image and mask with
 * resizeImage, and posts them with the placement fields. enhanceImage sends a file and saves the
 * first output image as a PNG. Errors are posted through postError, and the loading state is ended
 * through reset, both inherited from the base view model.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.graphics.Bitmap
import android.net.Uri

import java.io.File

import ixvelio.app.valvotec.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.network.model.EnhanceImageResponse

import app.viewmodel.EditorViewModel as BaseViewModel
import app.core.BitmapStore
import app.network.ApiService
import app.result.ErrorResult
import app.result.SuccessResult
import app.utils.loadBitmapFromUri
import am.ViewFinder.safeApiCall
import ui.state.CustomErrorContent
import ui.state.ErrorContent

/**
 * Abstract base whose subclass supplies the screen state; api and imageSaver are shared with it.
 */
abstract class BackgroundGenerationRepository(
    val api: ApiService,
    val imageSaver: BitmapStore,
) : BaseViewModel() {

    /**
     * Returns the Uri of the saved enhanced PNG, or null on an API error or when the response has
     * no decodable first image.
     */
    suspend fun enhanceImage(path: String): Uri? {
        val part = File(path).toMultipartPart("input_image")
        val zoomFactor = formDataPart("zoom_factor", "4")
        val response = safeApiCall {
            api.enhanceImage(part, zoomFactor)
        }
        return when (response) {
            is SuccessResult -> {
                // A response body of any other type makes this cast throw.
                val data = response.data as EnhanceImageResponse
                // Only the first output image is used; an empty or null list gives null without
                // posting an error.
                val resultBitmap = data.outputImages?.firstOrNull()?.toBitmap()
                resultBitmap?.let {
                    imageSaver.saveBitmap(it, format = Bitmap.CompressFormat.PNG)
                }
            }

            is ErrorResult -> {
                handleError(response)
                null
            }
        }
    }

    suspend fun generateBackground(
        style: String,
        aspectRatio: AspectRatio,
        imageUri: Uri?,
        imageWidth: Int,
        imageHeight: Int,
        maskUri: Uri?,
    ): Image? {
        // A null image returns at once, before any resizing or request.
        val uri = imageUri ?: return null
        val maxSize = 1000f
        // Output width plus height stays near 1000 px, both rounded down to a multiple of 8
        val outputWidth = ((maxSize / (aspectRatio.height.toFloat() / aspectRatio.width + 1f)).toInt() / 8) * 8
        // Example with the default 1000x1000 ratio: outputWidth 1000/(1+1)=500, which rounds down
        // to 496, so outputHeight is 496 and scale is 0.496.
        val outputHeight = ((outputWidth.toFloat() / aspectRatio.width * aspectRatio.height).toInt() / 8) * 8
        val scale = outputWidth.toFloat() / aspectRatio.width
        // The difference is halved in integer arithmetic and then scaled. For a 600x400 image in a
        // 1000x1000 ratio: x = 200*0.496 → 99, y = 300*0.496 → 148, target size 297x198.
        val backgroundOffsetX = ((aspectRatio.width - imageWidth) / 2 * scale).toInt()
        val backgroundOffsetY = ((aspectRatio.height - imageHeight) / 2 * scale).toInt()
        val imageTargetWidth = (imageWidth * scale).toInt()
        val imageTargetHeight = (imageHeight * scale).toInt()
        // With no mask, the image itself is resized and sent as the mask.
        val touchUri = maskUri ?: uri

        // A failed image or mask load returns null here and skips onGenerationFinished below.
        val resizedImageUri = resizeImage(uri, imageTargetWidth, imageTargetHeight) ?: return null
        val imagePart = File(resizedImageUri.toString()).toMultipartPart("input_image")

        val resizedMaskUri = resizeImage(touchUri, imageTargetWidth, imageTargetHeight) ?: return null
        val maskPart = File(resizedMaskUri.toString()).toMultipartPart("input_mask")

        val response = safeApiCall {
            api.generateBackground(
                imagePart,
                formDataPart("style", style),
                formDataPart("x", backgroundOffsetX.toString()),
                formDataPart("y", backgroundOffsetY.toString()),
                formDataPart("w", imageTargetWidth.toString()),
                formDataPart("h", imageTargetHeight.toString()),
                formDataPart("out_w", outputWidth.toString()),
                formDataPart("out_h", outputHeight.toString()),
                maskPart
            )
        }
        val image = when (response) {
            is SuccessResult -> {
                val data = response.data as BackgroundGenerationResponse
                // The saved file is wrapped in an Image sized by fitSize, using the result
                // bitmap's width/height ratio against the template ratio.
                data.outputImage?.toBitmap()?.let { resultBitmap ->
                    val file = imageSaver.saveBitmap(resultBitmap)
                    val size = fitSize(
                        resultBitmap.width.toFloat() / resultBitmap.height,
                        aspectRatio.width,
                        aspectRatio.height
                    )
                    Image(
                        path = file.toString(),
                        width = size.width,
                        height = size.height,
                    )
                }
            }

            is ErrorResult -> {
                handleError(response)
                null
            }
        }
        // Runs after both a success and an API error.
        onGenerationFinished()
        return image
    }

    /**
     * Scales to exactly the given size without keeping the source proportions, and without
     * filtering because of the false flag. Android's createScaledBitmap rejects a zero or negative
     * target size. Returns null when the Uri cannot be decoded.
     */
    suspend fun resizeImage(
        imageUri: Uri,
        targetWidth: Int,
        targetHeight: Int,
    ): Uri? {
        val bitmap = loadBitmapFromUri(imageSaver.context, imageUri) ?: return null
        val resized = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
        return imageSaver.saveBitmap(
            resized,
            format = Bitmap.CompressFormat.PNG
        )
    }

    /** An API error goes to the screen as the common error. */
    fun handleError(result: ErrorResult<*>) = postError(CustomErrorContent(null, 31))

    /**
     * Posts any given error content unchanged, such as the close action from updateCategories.
     */
    fun showState(state: ErrorContent) = postError(state)

    /** Ends the loading state (after each generation and the retouch). */
    fun notifyChanged() = reset()

    /**
     * Open hook that subclasses may override; by default it ends the loading state.
     */
    open fun onGenerationFinished() = notifyChanged()
}
