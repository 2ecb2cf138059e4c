package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import app.core.BitmapStore

class CropResultLoader(private val viewModel: CropViewModel) {
    /**
     * A null cropRatioName is looked up as an empty name.
     */
    suspend fun load(): Bitmap? = BitmapStore.load(viewModel.cropRatioName ?: "")
}
