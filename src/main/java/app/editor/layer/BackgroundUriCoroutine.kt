/*
 * Turns a picked Uri into the background layer: it clears loading, resolves the Uri, copies the
 * current background with that Uri, no color and a default transform, and applies it with both
 * flags true.
 */
package app.editor.layer

import android.net.Uri
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

suspend fun setBackgroundUri(activity: LayerEditorActivity, inputUri: Uri) {
    activity.viewModel().setLoading(false)
    val uri = activity.viewModel().resolveUri(inputUri)
    // An unresolved Uri stops here, so neither updateLayer nor reset runs.
    if(uri == null) {
        return
    }
    val backgroundItem =
      activity.getLayerController().backgroundItem
        .copy(
          color = null,
          uri = uri,
          transformInfo = LayerTransformInfo()
        )


      activity.updateLayer(
        activity.currentBackgroundItem(),
        backgroundItem,
        true,
        true
      )
    activity.viewModel().reset()
}
