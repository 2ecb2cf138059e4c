/*
 * Merges the foreground onto the background with no boxes and saves it as a temporary PNG,
 * returning both the bitmap and its Uri, or null if either step fails.
 */
package removebg

import android.graphics.Bitmap
import android.net.Uri
import app.core.BitmapStore
import kotlin.Pair as FontPair
import imaging.mergeWithBackground

class MergeAndSaveJob(
    val foreground: Bitmap,
    val background: Bitmap,
    val owner: RemovingBackgroundViewModel,
) {
    suspend fun run(): FontPair<Bitmap, Uri>? {
        val bitmap = foreground.mergeWithBackground(background, null) ?: return null

        val assetWithMask =
            BitmapStore.saveTempBitmapDefaults(owner.bitmapStore, bitmap, Bitmap.CompressFormat.PNG, 2) ?: return null

        return FontPair(bitmap, assetWithMask)
    }
}
