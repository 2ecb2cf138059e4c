package cutout

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import ui.state.ProgressLoading

/**
 * The image editor's result for the cutout screen: the loaded (or cropped) image and mask with
 * their files; maskEditCompleted / cropCompleted mark a finished mask edit or crop.
 */
data class EditingResult(
    val progress: ProgressLoading? = null,
    val savedPath: String? = null,
    val maskEditCompleted: Boolean = false,
    val cropCompleted: Boolean = false,
    val editingBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val cropRect: Rect? = null,
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val rmbgUri: Uri? = null,
    val bitmapPath: String? = null,
)
