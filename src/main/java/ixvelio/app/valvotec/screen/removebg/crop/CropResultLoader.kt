package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class CropResultLoader(private val viewModel: CropViewModel) {
    /**
     * A null bitmapPath is read as an empty path.
     */
    suspend fun load(): Bitmap? = BitmapFactory.decodeFile(viewModel.bitmapPath ?: "")
}
