/*
 * Generates a background from an in-memory bitmap by saving the bitmap to get a URI. That URI and
 * the bitmap's pixel size go to the inherited generateBackground, and the path of its result is
 * then enhanced.
 */
package app.editor.layer

import android.graphics.Bitmap
import android.net.Uri
import app.core.BitmapStore
import app.network.ApiService
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationRepository
import ixvelio.app.valvotec.screen.backgroundgeneration.saveBitmap

class BitmapBackgroundGenerator(api: ApiService, bitmapStore: BitmapStore) : BackgroundGenerationRepository(api, bitmapStore) {
    /** Its errors, which the editor shows as they come. */
    val premiumState get() = eventFlow

    suspend fun generateFromBitmap(
        prompt: String,
        aspectRatio: AspectRatio,
        bitmap: Bitmap
    ): Uri? {
        // If the save fails, the call returns null before any generation is requested.
        val originalUri = imageSaver.saveBitmap(bitmap) ?: return null
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        val state = generateBackground(prompt, aspectRatio, originalUri, bitmapWidth, bitmapHeight, null)
        // If generateBackground yields null, this returns null and enhanceImage is never called.
        return state?.let {
            enhanceImage(it.path.orEmpty())
        }
    }
}
