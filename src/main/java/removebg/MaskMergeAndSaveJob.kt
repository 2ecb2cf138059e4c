/*
 * Merges the foreground onto the background within the given boxes, then saves the result as a
 * temporary PNG, returning its Uri or null if either step yields nothing.
 */
package removebg

import android.graphics.Bitmap
import android.net.Uri
import app.core.BitmapStore
import imaging.mergeWithBackground

class MaskMergeAndSaveJob(
    val foreground: Bitmap,
    val background: Bitmap,
    val boxes: List<Int>?,
    val owner: RemovingBackgroundViewModel,
) {
    suspend fun run(): Uri? {
        val resultBitmap = foreground.mergeWithBackground(background, boxes)
        return resultBitmap?.let {
            BitmapStore.saveTempBitmapDefaults(owner.bitmapStore, it, Bitmap.CompressFormat.PNG, 2)
        }
    }
}
