/*
 * Applies a picked color to a text layer. It logs the hex code, then updates the layer with the
 * parsed color and the layer's current transform, adding the change to history. The untyped invoke
 * casts its pair and forwards it here.
 */
package app.editor.layer

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import colors.ColorUtils.parseColor as parseColorCode

class TextColorSelectListener(private val activity: LayerEditorActivity): (Any?, Any?) -> Unit {
   operator fun invoke(textItem: EditorMenuTextItem, hex: String) {
     Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_COLOR", bundleOf("color_code" to hex))
     val layerTransformInfo = activity.getLayerTransformInfo(textItem.layerId)
    // Without transform info for the layer id nothing is updated, though the analytics event has
    // already been logged.
    if (layerTransformInfo != null) {
      activity.updateLayer(
        textItem,
        textItem.copy(
          textItem = textItem.textItem.copy(
            textColor = parseColorCode(hex)
          ),
          transformInfo = layerTransformInfo
        ),
        true
      )
    }
  }

  /**
   * p1 must be an EditorMenuTextItem and p2 a String, or the casts throw.
   */
  override fun invoke(p1: Any?, p2: Any?) = invoke(p1 as EditorMenuTextItem, p2 as String)
}
