package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class CropOriginalLoader(private val viewModel: CropViewModel) {
    /**
     * A null maskPath is read as an empty path.
     */
    suspend fun load(): Bitmap? = BitmapFactory.decodeFile(viewModel.maskPath ?: "")
}
