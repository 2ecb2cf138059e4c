/*
 * Zero-argument callback that applies an image shape. Mode 0 hands the shape to applyImageShape;
 * any other mode builds a resize path from the canvas aspect ratio and replaces the layer image
 * with it as a Uri.
 */
package app.editor.layer

import androidx.core.net.toUri
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class ImageShapeAction(private val activity: LayerEditorActivity, private val shape: ImageGraphicShape, val mode:Int): () -> Unit {
  private fun perform() {
    when(mode){
    0 -> activity.applyImageShape(shape)

    else -> {
      val resizePath =
        shape.getResizePath(
          activity.aspectRatio.width,
          activity.aspectRatio.height
        )
          .toUri()
      activity.replaceLayerImage(resizePath)
    }
    }
  }

  /**
   * Both branches call perform, which does the mode switch itself.
   */
  override fun invoke() {
    when(mode){
    0 -> perform()

    else -> {
      perform()
    }
    }
  }
}
