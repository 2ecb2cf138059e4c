package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import sk.l0_2
import app.core.SaveBitmapToPath

class CropMaskBitmapSaver(private val viewModel: CropViewModel, private val bitmap: Bitmap) {
    suspend fun save(): String? {
        val currentViewModel = viewModel
        return withContext(l0_2.b) {
            // The mask is stored under the fixed "mask_bitmap" name, separate from the edit
            // bitmap.
            app.core.SaveBitmapToPath(currentViewModel.dispatcher, "mask_bitmap")
        }
    }
}
