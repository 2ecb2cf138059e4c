/*
 * Applies a resize result to the editor. It switches the canvas to the new aspect ratio and works
 * out the area the old content occupies there, by fill or fit. It then re-maps each layer's
 * transform from old to new coordinates. Layers without a transform, or without a matching
 * LayerView, are skipped.
 */
package app.editor.layer

import android.util.Size
import android.view.View
import gg.ViewExtensions
import layer.wrapper.LayerView
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity

class ResizeLayersAction(
    private val activity: LayerEditorActivity,
    private val result: ResizeActivity.ResizeResult,
) {
    fun run() {
        // The transforms are read here, before setAspectRatio is called, so they hold the
        // positions on the old canvas.
        val layerTransforms = activity.getLayerItems().map { item ->
            val info = activity.getLayerTransformInfo(item.layerId)
            item to info
        }
        val originalRatio = result.originalAspectRatio.ratio
        val newAspectRatio = result.newAspectRatio
        val screenRatio = result.newAspectRatio
        activity.setAspectRatio(newAspectRatio)
        val type = result.type
        val newAspectRatioValue = when (type) {
            "FILL" -> {
                ViewExtensions.fillSize(originalRatio, screenRatio.width, screenRatio.height)
            }

            "FIT" -> {
                // Example for FIT: a new size of 1000x500 (ratio 2.0) with an original ratio of
                // 1.0 gives 2.0 > 1.0, so the content is bound by height and becomes 500x500.
                if (screenRatio.width.toFloat() / screenRatio.height > originalRatio) {
                    Size((screenRatio.height * originalRatio).toInt(), screenRatio.height)
                } else {
                    Size(screenRatio.width, (screenRatio.width / originalRatio).toInt())
                }
            }

            else -> error("Illegal Resize Type: $type")
        }
        // Re-map each layer's center and scale from the old canvas to the resized one.
        layerTransforms.map { item ->
            val (input, transform) = item
            var newTransform: LayerTransformInfo? = null
            if (transform != null) {
                // Each center is offset from 0.5 and scaled by the fitted size over the new size.
                // With a fitted width of 500 on a width of 1000, a centerX of 0.7 maps to 0.6.
                // Both scales use the width ratio against the old aspectWidth.
                newTransform = transform.copy(
                    centerX = 0.5f + (transform.centerX - 0.5f) * newAspectRatioValue.width / screenRatio.width,
                    centerY = 0.5f + (transform.centerY - 0.5f) * newAspectRatioValue.height/  screenRatio.height,
                    scaleX = newAspectRatioValue.width.toFloat() / transform.aspectWidth * transform.scaleX,
                    scaleY = newAspectRatioValue.width.toFloat() / transform.aspectWidth * transform.scaleY,
                    aspectWidth = screenRatio.width,
                )
            }
            input to newTransform
        }.forEach { item ->
            val transform = item.second
            if (transform != null) {
                activity.getLayerPreview().layerContainerView
                    .findViewById<View>(item.first.layerId)
                    ?.let { it as? LayerView }?.setTransform(transform)
            }
        }
    }
}
