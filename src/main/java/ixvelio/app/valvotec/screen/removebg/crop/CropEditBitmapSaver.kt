package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import sk.l0_2
import app.core.SaveBitmapToPath

class CropEditBitmapSaver(private val viewModel: CropViewModel,private val bitmap: Bitmap) {
    suspend fun save(): String? {
        val currentViewModel = viewModel
        return withContext(l0_2.b) {
            // The edited bitmap is stored under the fixed "edit_bitmap" name, so each save
            // replaces the previous one.
            app.core.SaveBitmapToPath(currentViewModel.dispatcher, "edit_bitmap")
        }
    }
}
