package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class CropResultLoader(private val viewModel: CropViewModel) {
    /**
     * A null cropRatioName is looked up as an empty name.
     */
    suspend fun load(): Bitmap? = BitmapFactory.decodeFile(viewModel.cropRatioName ?: "")
}
