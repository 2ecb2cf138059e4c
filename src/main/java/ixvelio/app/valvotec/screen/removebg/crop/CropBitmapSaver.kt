/*
 * Cuts the region given by rect out of the source bitmap on the Default dispatcher and returns it
 * as a new bitmap.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CropBitmapSaver(private val viewModel: CropViewModel, private val bitmap: Bitmap, private val rect: Rect) {
    suspend fun save(): android.graphics.Bitmap? = withContext(Dispatchers.Default) {
        // A rect of (10, 20, 110, 70) gives a 100×50 bitmap.
        Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }
}
