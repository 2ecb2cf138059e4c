/*
 * Reads the brush view's layer bitmap and, when there is one, scales it to the mask bounds on the
 * Default dispatcher before handing it to the callback.
 */
package app.removebg

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView

suspend fun ProcessBrushBitmapJob(
    view: BrushImageView,
    callback: Function1<Bitmap?, Unit>
) {
    val layerBitmap = view.layerBitmap
    // With no layer, the callback gets null at once, on the caller's dispatcher.
    if (layerBitmap == null) {
        callback.invoke(null)
    } else {
        // Scaling runs off the caller's dispatcher.
        withContext(Dispatchers.Default) {
            ScaleBitmapJob(layerBitmap, view, callback)
        }
    }
}
