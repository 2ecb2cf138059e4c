/*
 * Drawing jobs run on Dispatchers.Default and return null on any thrown error; file jobs run on
 * Dispatchers.IO.
 */
package app.removebg.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.core.BitmapStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The cutout editor's bitmap work: mask files in the app's images folder and the cutout they give. */
class CutoutRepository(private val store: BitmapStore) {

    /** The image kept where the mask has alpha (the mask is scaled to the image). */
    suspend fun createCutout(image: Bitmap, mask: Bitmap): Bitmap? = withContext(Dispatchers.Default) {
        runCatching {
            val out = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawBitmap(image, 0f, 0f, null)
            // DST_IN keeps the image pixels scaled by the mask's alpha; the mask's colours are
            // ignored.
            val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
            // A null source rect stretches the whole mask over the image, e.g. a 512x512 mask over
            // a 1024x768 image.
            canvas.drawBitmap(mask, null, Rect(0, 0, image.width, image.height), paint)
            out
        }.getOrNull()
    }

    /** Writes the bitmap as a PNG under a new name; its path, or null. */
    suspend fun saveBitmap(bitmap: Bitmap): String? = withContext(Dispatchers.IO) {
        // nanoTime gives each call its own file name.
        store.saveTempBitmap(bitmap, "edit_${System.nanoTime()}", Bitmap.CompressFormat.PNG)?.path
    }

    suspend fun loadBitmap(path: String): Bitmap? = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }

    /** The mask with [input] drawn over the [rect] part (a mask made on a crop of the image). */
    suspend fun mergeMask(mask: Bitmap, input: Bitmap, rect: Rect): Bitmap? = withContext(Dispatchers.Default) {
        runCatching {
            // Drawing goes into a mutable copy, so the caller's mask is left unchanged.
            val out = mask.copy(Bitmap.Config.ARGB_8888, true)
            // SRC replaces the pixels under rect, alpha included, so input overwrites that part of
            // the mask instead of blending with it.
            val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) }
            Canvas(out).drawBitmap(input, null, rect, paint)
            out
        }.getOrNull()
    }
}
