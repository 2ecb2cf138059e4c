package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.withContext
import sk.l0_2
import app.core.CropBitmap

class CropRegionSaver(private val viewModel: CropViewModel, private val bitmap: Bitmap, private val rect: Rect) {

    /**
     * Unlike CropBitmapSaver, this returns a non-null Bitmap.
     */
    suspend fun save(): Bitmap = withContext(l0_2.b) {
        app.core.CropBitmap(rect)
    }
}
