package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import ui.state.ProgressLoading

/** The data-class copy of [CropUiModel] that the Kotlin callers use. */
fun CropUiModel.copy(
    ratios: List<*> = this.ratios,
    croppedBitmap: Bitmap? = this.croppedBitmap,
    croppedMaskBitmap: Bitmap? = this.croppedMaskBitmap,
    cropRect: Rect? = this.cropRect,
    croppedBitmapPath: String? = this.croppedBitmapPath,
    croppedMaskBitmapPath: String? = this.croppedMaskBitmapPath,
    progressLoading: ProgressLoading? = this.progressLoading,
): CropUiModel = CropUiModel(ratios, croppedBitmap, croppedMaskBitmap, cropRect, croppedBitmapPath, croppedMaskBitmapPath, progressLoading)
