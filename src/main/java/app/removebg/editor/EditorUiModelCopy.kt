package app.removebg.editor

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

/** The data-class copy of [EditorUiModel] that the Kotlin callers use (the save popup fields stay). */
fun EditorUiModel.copy(
    editingBitmap: Bitmap? = this.editingBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    cropRect: Rect? = this.cropRect,
    editingBitmapPath: String? = this.editingBitmapPath,
    maskBitmapPath: String? = this.maskBitmapPath,
    brushMode: BrushMode = this.brushMode,
    rmbgUri: Uri? = this.rmbgUri,
): EditorUiModel = EditorUiModel.copy(this, editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode, rmbgUri, 64 or 128)
