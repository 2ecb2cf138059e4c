/*
 * Replaces the activity's current background layer with the given menu item through updateLayer,
 * with both trailing flags false.
 */
package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem

suspend fun applyBackground(activity: LayerEditorActivity, backgroundItem: EditorMenuBackgroundItem) {
  activity.updateLayer(
    activity.currentBackgroundItem(),
    backgroundItem,
    false,
    false
  )
}
