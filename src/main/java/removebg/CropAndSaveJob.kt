/*
 * Cuts the region given by the boxes out of a bitmap and saves the crop as a temporary PNG through
 * the owner's bitmap store, returning its Uri or null.
 */
package removebg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import app.core.BitmapStore
import util.DensityUtils

class CropAndSaveJob(
    val bitmap: Bitmap,
    val boxes: List<Int>?,
    val owner: RemovingBackgroundViewModel,
) {
    suspend fun run(): Uri? {
        // When boundingRect returns null, the whole bitmap is used, so the result is a full-size
        // copy.
        val boundingRect = DensityUtils.boundingRect(boxes)
            ?: Rect(0, 0, bitmap.width, bitmap.height)

        val destRect =
            Rect(0, 0, boundingRect.width(), boundingRect.height())

        val resultBitmap = try {
            val newBitmap = Bitmap.createBitmap(boundingRect.width(), boundingRect.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            val paint =
                Paint(Paint.ANTI_ALIAS_FLAG)

            canvas.drawBitmap(bitmap, boundingRect, destRect, paint)
            newBitmap
        } catch (e: Exception) {
            null
        }

        return resultBitmap?.let {
            BitmapStore.saveTempBitmapDefaults(owner.bitmapStore, it, Bitmap.CompressFormat.PNG, 2)
        }
    }
}
