package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.withContext
import sk.l0_2
import app.core.CropBitmap

class CropBitmapSaver(private val viewModel: CropViewModel, private val bitmap: Bitmap, private val rect: Rect) {
    /**
     * Cropping runs on the l0_2.b context, off the caller's thread; the result may be null.
     */
    suspend fun save(): android.graphics.Bitmap? = withContext(l0_2.b) {
        app.core.CropBitmap(rect)
    }
}
