/*
 * Renders the current layer container into a bitmap and saves it as a temporary PNG. It then opens
 * ResizeActivity with that uri, the aspect ratio and the current background item. run suspends, so
 * it must be called from a coroutine. If the save returns null, it stops without launching
 * anything.
 */
package app.editor.layer

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import app.core.BitmapStore

class ResizeLauncher(
    private val activity: LayerEditorActivity
) {
    suspend fun run() {
        val bitmap: Bitmap = activity.getLayerPreview().layerContainerView.renderViews()
        val uri: Uri = BitmapStore.saveTempBitmapDefaults(
            activity.viewModel().templateRepository,
            bitmap,
            Bitmap.CompressFormat.PNG, 2
        ) ?: return
        val data = ResizeActivity.ResizeData(activity.aspectRatio, activity.currentBackgroundItem(), uri)
        val intent: Intent = Intent(activity, ResizeActivity::class.java).putExtra("data", data)
        activity.mediaLauncher.launch(intent)
    }
}
