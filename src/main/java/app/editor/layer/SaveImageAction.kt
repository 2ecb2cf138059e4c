/*
 * Captures the layer container as a bitmap at the current aspect ratio and saves it as a PNG
 * through the view model. It then either finishes with the saved image as the result or posts
 * SaveImageFailed, and calls reset after either branch.
 */
package app.editor.layer

import android.graphics.Bitmap
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class SaveImageAction(
    private val activity: LayerEditorActivity
) {
    suspend fun run() {
        activity.viewModel().setLoading(false)
        val opaqueBitmap: Bitmap = activity.getLayerPreview().layerContainerView
            .captureBitmap(activity.aspectRatio)
        delay(500L)

        val newImage = activity.viewModel().saveImage(opaqueBitmap, Bitmap.CompressFormat.PNG)

        if (null != newImage) {
            activity.viewModel().finishProcessingAndSetResult(newImage)
        } else {
            activity.viewModel().postError(SaveImageFailed)
        }
        activity.viewModel().reset()
    }
}
