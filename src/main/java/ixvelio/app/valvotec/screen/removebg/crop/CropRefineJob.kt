/*
 * Crops an image and its mask to one rectangle and stores both crops, with their saved paths, in
 * the crop screen's state. Three stages run in order, and each stage does its two tasks in
 * parallel: load both sources, cut both to the clamped rectangle, then save both crops. A missing
 * input or a failed cut sends a CropBitmapModel error event instead.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Rect
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import ui.state.ProgressLoading

internal suspend fun CoroutineScope.refineCrop(
    cropRect: Rect?,
    viewModel: CropViewModel
) {
    val resultPendingDeferred = async { CropResultLoader(viewModel).load() }
    val maskPendingDeferred = async { CropOriginalLoader(viewModel).load() }

    val result = resultPendingDeferred.await()
    val mask = maskPendingDeferred.await()
    // This exit comes before progress is shown, so there is no progress to reset.
    if (result == null || mask == null || cropRect == null) {
        viewModel.sendEvent(CropBitmapModel(cropRect))
        return
    }

    val uiState = viewModel.uiState
    uiState.update {
            it.copy(
                progressLoading = ProgressLoading(0)
            )
        }

    // Clamp the crop rect to the bounds of the source bitmap
    cropRect.set(
        max(cropRect.left, 0),
        max(cropRect.top, 0),
        min(result.width, cropRect.right),
        min(result.height, cropRect.bottom)
    )

    // The rect was clamped to the result's size: (-10, 5, 1200, 900) on a 1000×800 result becomes
    // (0, 5, 1000, 800). The mask is cut with the same rect.
    val croppedBitmapJob = async { CropBitmapSaver(viewModel, result, cropRect).save() }
    val croppedMaskJob = async { CropRegionSaver(viewModel, mask, cropRect).save() }
    val croppedBitmap = croppedBitmapJob.await()
    val croppedMask = croppedMaskJob.await()
    if (croppedBitmap == null || croppedMask == null) {
        viewModel.sendEvent(CropBitmapModel(cropRect))
    } else {
        val croppedBitmapPathDeferred = async { CropEditBitmapSaver(viewModel, croppedBitmap).save() }
        val croppedMaskDeferred = async { CropMaskBitmapSaver(viewModel, croppedMask).save() }

        // Both path saves started before this update, so they run together, and their results are
        // awaited inside the update lambda.
        uiState.update {
            it.copy(
                croppedBitmap = croppedBitmap,
                croppedMaskBitmap = croppedMask,
                cropRect = cropRect,
                croppedBitmapPath = croppedBitmapPathDeferred.await(),
                croppedMaskBitmapPath = croppedMaskDeferred.await()
            )
        }
    }

    // The source bitmaps are no longer needed unless cropping returned them unchanged
    if (!result.sameAs(croppedBitmap)) {
        // sameAs(null) is false, so the source is recycled after a failed cut too.
        result.recycle()
    }

    if (!mask.sameAs(croppedMask)) {
        mask.recycle()
    }

    // The success path and the failed-cut path both end here, clearing the progress set above.
    uiState.update {
        it.copy(
            progressLoading = null
        )
    }
}
