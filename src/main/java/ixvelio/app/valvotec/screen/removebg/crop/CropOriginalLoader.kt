package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import app.core.BitmapStore

class CropOriginalLoader(private val viewModel: CropViewModel) {
    /**
     * A null cropName is looked up as an empty name.
     */
    suspend fun load(): Bitmap? = BitmapStore.load(viewModel.cropName ?: "")
}
