/*
 * Writes the edited bitmap through the view model's image saver under the name "edit_bitmap" and
 * returns the string that saveBitmapToPath gives back.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CropEditBitmapSaver(private val viewModel: CropViewModel,private val bitmap: Bitmap) {
    suspend fun save(): String? {
        val currentViewModel = viewModel
        // The IO dispatcher keeps the file write off the calling thread.
        return withContext(Dispatchers.IO) {
            app.core.saveBitmapToPath(currentViewModel.dispatcher.imageSaver, bitmap, "edit_bitmap")
        }
    }
}
