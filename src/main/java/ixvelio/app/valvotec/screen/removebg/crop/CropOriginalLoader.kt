package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class CropOriginalLoader(private val viewModel: CropViewModel) {
    /**
     * A null cropName is looked up as an empty name.
     */
    suspend fun load(): Bitmap? = BitmapFactory.decodeFile(viewModel.cropName ?: "")
}
