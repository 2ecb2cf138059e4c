/*
 * Turns a background-removal response into the images the removal screen needs. It decodes the
 * output image, then runs the merge, masked-merge and crop jobs on the Default dispatcher, each
 * saving a temporary PNG. The merged preview goes to previewFlow as soon as it exists; once every
 * Uri is present, a RemovingImageData goes to dataFlow, while any missing Uri instead reports
 * error code 31 through showError.
 */
package removebg

import analytics.Analytics
import kotlinx.coroutines.Dispatchers as DispatcherHolder
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import app.core.BitmapStore
import kotlin.Pair as FontPair
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.network.model.RmbgResponse
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ui.state.CustomErrorContent
import util.DensityUtils

class RemoveBackgroundJob(
    val sourceBitmap: Bitmap,
    val sourceUri: Uri,
    val response: RmbgResponse,
    val viewModel: RemovingBackgroundViewModel,
    val keepOriginal: Boolean,
) {

    suspend fun run(): Unit? {
        // Without an output image run returns null, unlike the Unit returned after success or a
        // reported error.
        val outputImage = response.outputImage ?: return null
        val assetBitmap = Analytics.decodeBitmap(outputImage)

        val maskedBackground = withContext(DispatcherHolder.Default) {
            MergeAndSaveJob(
                foreground = sourceBitmap,
                background = assetBitmap,
                owner = viewModel,
            ).run()
        }

        // The merged preview is shown while the remaining images are saved
        val previewUri = if (maskedBackground != null) {
            viewModel.previewFlow.value = FontPair(maskedBackground.first, true)
            maskedBackground.second
        } else {
            null
        }

        val assetUri =
            BitmapStore.saveTempBitmapDefaults(viewModel.bitmapStore, assetBitmap, Bitmap.CompressFormat.PNG, 2)

        val assetWithMaskUri = withContext(DispatcherHolder.Default) {
            MaskMergeAndSaveJob(
                foreground = sourceBitmap,
                background = assetBitmap,
                boxes = response.box,
                owner = viewModel,
            ).run()
        }

        val imageThumbUri = withContext(DispatcherHolder.Default) {
            CropAndSaveJob(
                bitmap = assetBitmap,
                boxes = response.box,
                owner = viewModel,
            ).run()
        }

        // The source bitmap's full size serves both as sourceSize and as the crop rectangle when
        // the boxes give no bounding rectangle.
        val maxWidth: Int = sourceBitmap.width
        val maxHeight: Int = sourceBitmap.height
        val sourceSize = Rect(0, 0, maxWidth, maxHeight)

        // All four Uris are required; because this check comes after every job, an early failure
        // still lets the later jobs run.
        if (
            previewUri == null
            || assetUri == null
            || assetWithMaskUri == null
            || imageThumbUri == null
        ) {
            viewModel.showError(CustomErrorContent(null, 31))
            return Unit
        }

        delay(100)
        viewModel.dataFlow.value = RemovingImageData(
            sourceUri,
            assetUri,
            previewUri,
            assetWithMaskUri,
            imageThumbUri,
            response.obj,
            sourceSize,
            DensityUtils.boundingRect(response.box) ?: sourceSize,
        )
        return Unit
    }
}
