/*
 * Writes the mask bitmap through the view model's image saver under the name "mask_bitmap" on the
 * IO dispatcher and returns saveBitmapToPath's string result.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CropMaskBitmapSaver(private val viewModel: CropViewModel, private val bitmap: Bitmap) {
    suspend fun save(): String? {
        val currentViewModel = viewModel
        return withContext(Dispatchers.IO) {
            app.core.saveBitmapToPath(currentViewModel.dispatcher.imageSaver, bitmap, "mask_bitmap")
        }
    }
}
