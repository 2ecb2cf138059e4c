package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Copies the rect area of the bitmap into a new bitmap on the Default dispatcher. Unlike
 * CropBitmapSaver, its return type is non-null.
 */
class CropRegionSaver(private val viewModel: CropViewModel, private val bitmap: Bitmap, private val rect: Rect) {

    suspend fun save(): Bitmap = withContext(Dispatchers.Default) {
        Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }
}
