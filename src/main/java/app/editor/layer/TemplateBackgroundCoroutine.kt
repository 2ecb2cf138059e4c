/*
 * Builds a background item from a template and applies it. Label, color, image path and generation
 * style are copied, and the template position becomes a transform only when both image and
 * position exist. The uri is resolved through the view model before applyBackground runs on the
 * main dispatcher.
 */
package app.editor.layer

import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

suspend fun applyTemplateBackground(template: Template, activity: LayerEditorActivity){
  // A template without a background falls back to Background(), so the item is built from that
  // object's values.
  val templateBackground = template.background ?: Background()
  val canvasSize = activity.aspectRatio
  // The existing background view's id becomes the layer id, so the new item replaces that layer
  // rather than adding one.
  val backgroundView = activity.getLayerPreview().layerContainerView.backgroundView
  val backgroundItem =
    EditorMenuBackgroundItem(
      layerId = backgroundView.id,
      title = templateBackground.label ?: activity.getString(R.string.common_background),
      color = templateBackground.color,
      uri = templateBackground.image?.originPath?.toUri(),
      transformInfo =
        if (templateBackground.image != null &&
          templateBackground.position != null
        ) {
          // Position supplies rotation, scale and center, and the image supplies its size
          // converted with toInt. The canvas width is passed as aspectWidth.
          LayerTransformInfo(
            rotation = templateBackground.position.rotation360,
            scaleX = templateBackground.position.sclX,
            scaleY = templateBackground.position.sclY,
            centerX = templateBackground.position.center.x,
            centerY = templateBackground.position.center.y,
            imageWidth = templateBackground.image.width.toInt(),
            imageHeight = templateBackground.image.height.toInt(),
            aspectWidth = canvasSize.width
          )
        } else {
          // The default transform is also used when an image exists without a position.
          LayerTransformInfo()
        },
      generationStyleId = templateBackground.generationStyleId,
    )
      .let { backgroundItem ->
        val uri = backgroundItem.uri?.let { uri ->
          activity.viewModel().resolveUri(uri = uri)
        }
        // The uri is swapped for the resolved one. If resolveUri returns null, the background ends
        // up with no uri rather than the template path.
        backgroundItem.copy(uri = uri)
      }

  // The layer is updated on the main dispatcher.
  withContext(Dispatchers.Main) {
    applyBackground(activity, backgroundItem)
  }

}
